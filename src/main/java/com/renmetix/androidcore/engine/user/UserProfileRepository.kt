/*
 * Persists the signed-in user as a JSON string in preferences and exposes it as LiveData. Each
 * read parses the stored string again. setUser writes the preference and updates the LiveData. In
 * the background it also stores a profile row and links that row to the main collection.
 */
package com.renmetix.androidcore.engine.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles
import com.renmetix.androidcore.engine.preferences.PreferencesStore
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserProfileRepository(
    private val preferencesStore: PreferencesStore,
    internal val database: CoreDatabase
) {
    private val userPrefKey = "userProfile"

    /**
     * This is built on first access from the stored user, so observers see the persisted value
     * before any setUser call.
     */
    private val mutableUserLiveData: MutableLiveData<User?> by lazy {
        MutableLiveData<User?>(getUser())
    }

    val userLiveData: LiveData<User?> get() = mutableUserLiveData

    @get:JvmName("currentUser")
    val user: User? get() = getUser()

    fun getUser(): User? {
        return preferencesStore.getString(userPrefKey, null)?.let { toUser(it) }
    }

    fun setUser(user: User?) {
        preferencesStore.edit().putString(userPrefKey, user?.toJson()).apply()

        // This runs on a detached IO coroutine, so the database writes may finish after setUser
        // returns and are not cancelled with the caller.
        GlobalScope.launch(Dispatchers.IO) {
            val uid = user?.uid ?: return@launch
            val profile = Profile.create(
                uid,
                user.rawData
            )

            // A user whose full name is blank stays in preferences but gets no profile row.
            if (profile.fullName.isNullOrBlank()) return@launch

            database.profileDao().apply {
                insert(profile)
            }

            val mainCollection = database.profileCollectionDao().getMainCollection()
            database.collectionProfilesDao().apply {
                insert(listOf(CollectionProfiles(mainCollection.id, uid)))
            }
        }

        mutableUserLiveData.assign(user)
    }

    private fun toUser(rawJson: String): User? {
        return moshiSingleton.adapter<Map<String, Any>>(rawJsonType).fromJson(rawJson)?.let { User(it) }
    }

}
