/*
 * Keeps the access token in the preferences store and mirrors every write through the setter into
 * an observable LiveData, which is seeded from the stored value at construction.
 */
package com.renmetix.androidcore.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.preferences.PreferencesStore

class AccessTokenRepository(private val preferencesStore: PreferencesStore) {
    private val tokenPrefKey = "authToken"

    private val _accessTokenLiveData = MutableLiveData<String?>()
    val accessTokenLiveData: LiveData<String?> = _accessTokenLiveData

    //TODO this should be encrypted
    var accessToken: String?
        @JvmName("accessToken") get() = preferencesStore.getString(tokenPrefKey, null)
        /**
         * A null token is written as null, and observers then receive null too.
         */
        @JvmName("accessToken") set(value) {
            preferencesStore.edit().putString(tokenPrefKey, value).apply()
            _accessTokenLiveData assign value
        }

    /**
     * Both property accessors are renamed to accessToken on the JVM, so these methods keep the
     * get/set names available.
     */
    fun getAccessToken(): String? = accessToken

    fun setAccessToken(token: String?) {
        accessToken = token
    }

    /**
     * This runs after the field initialisers above, so the MutableLiveData already exists when it
     * is seeded.
     */
    init {
        _accessTokenLiveData assign accessToken
    }
}
