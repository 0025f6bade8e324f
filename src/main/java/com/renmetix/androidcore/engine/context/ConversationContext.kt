/*
 * Wraps one Conversation in a Context and exposes its title, image, members and properties as
 * LiveData for the UI. A settable LiveData holds the current conversation, and
 * conversationLiveData swaps it for a database query by id, except for the draft id, which is
 * passed through as is. The properties stream parses that conversation's JSON properties into a
 * map, and liveTitle and liveImageUrl derive from it, falling back to the members list when no
 * name or image is set. The synchronous getters read the latest observed value or the backing
 * field, so setContextConversation must update both.
 */
package com.renmetix.androidcore.engine.context

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.database.entity.ConversationType
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem
import com.renmetix.androidcore.grid.messenger.conversations.GroupConversationCellItem
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.Dispatchers

class ConversationContext(private var _conversation: Conversation, parent: Context) : Context(parent) {
    val conversation: Conversation
        get() = _conversation

    val jsonAdapter: JsonAdapter<Map<String, Any>> by lazy {
        moshiSingleton.adapter(rawJsonType)
    }

    private val _conversationLiveData = MutableLiveData(conversation)
    /**
     * Each new value re-targets the source: a draft is never looked up in the database, while any
     * other id observes its row, so observers of this nullable stream must handle null.
     */
    val conversationLiveData: LiveData<Conversation?> = _conversationLiveData.switchMap { conv ->
        if (conv.id == "draft_conversation") {
            MutableLiveData(conv)
        } else {
            database.conversationDao().getConversationByIdLiveData(conv.id)
        }
    }

    /**
     * Lazy, so parsing starts only when first needed; null properties give a null map.
     */
    private val properties by lazy {
        conversationLiveData.map { conv ->
            conv?.properties?.let {
                jsonAdapter.fromJson(it)
            }
        }
    }

    /**
     * The sort order and profileCollectionId are read once, at first access, so a later
     * setContextConversation with another collection does not change this query.
     */
    val conversationMembers: LiveData<List<Profile>> by lazy {
        if (parent.remoteConfig.peopleFinder.sortOnFirstName) {
            database.profileDao().getCollectionProfilesLiveDataSortOnFirstName(conversation.profileCollectionId)
        } else {
            database.profileDao().getCollectionProfilesLiveData(conversation.profileCollectionId)
        }
    }

    val liveTitle = properties.distinctUntilChanged().switchMap { cProperties ->
        liveData(Dispatchers.IO) {
            // The type comes from the backing field, not the parsed properties. For PERSONAL, the
            // title is the first member who is not the current user: members [me, Ana] give Ana's
            // full name, and with no signed-in user the first member is used.
            if (conversation.type == ConversationType.PERSONAL) {
                emitSource(conversationMembers.distinctUntilChanged().map { profiles ->
                    val currentUser = root.userProfile
                    profiles.firstOrNull { currentUser == null || it.uid != currentUser.uid }?.fullName
                })
            } else {
                val name = cProperties
                    ?.valueAt("name")
                    ?.cast<String>()
                    ?.trim()

                // A group without a usable name shows the sorted member names joined by commas, so
                // Zoe and Ann give "Ann, Zoe"; members without a fullName are skipped.
                if (!name.isNullOrBlank()) {
                    emit(name)
                } else {
                    emitSource(conversationMembers.distinctUntilChanged().map { profiles ->
                        profiles.mapNotNull { it.fullName }.sorted().joinToString(", ")
                    })
                }
            }
        }
    }

    val liveImageUrl = properties.distinctUntilChanged().switchMap { cProperties ->
        liveData(Dispatchers.IO) {
            val image = cProperties
                ?.valueAt("image")
                ?.cast<String>()

            // An explicit image takes priority; otherwise only PERSONAL conversations fall back to
            // the other member's picture, and every other type emits null.
            when {
                !image.isNullOrBlank() -> {
                    emit(image)
                }
                conversation.type == ConversationType.PERSONAL -> {
                    emitSource(conversationMembers.distinctUntilChanged().map { profiles ->
                        val currentUser = root.userProfile
                        profiles.firstOrNull { currentUser == null || it.uid != currentUser.uid }?.picture
                    })
                }
                else -> {
                    emit(null)
                }
            }
        }
    }

    val isDraftConversation: Boolean get() = conversation.id == "draft_conversation"

    /**
     * Both are needed: the getters and createCellItem read _conversation, while the LiveData
     * streams follow _conversationLiveData.
     */
    fun setContextConversation(updatedConversation: Conversation) {
        _conversation = updatedConversation
        _conversationLiveData.assign(updatedConversation)
    }

    /**
     * Prefers the observed database copy and falls back to the backing field; it parses the JSON
     * on each call, so it does not need an active observer.
     */
    override val title: String? get() {
        val cProperties = (conversationLiveData.value ?: conversation).properties
        val properties = cProperties?.let {
            jsonAdapter.fromJson(it)
        }
        return properties?.valueAt("name")?.cast<String>()?.trim()
    }

    val groupImageUrl: String? get() {
        val cProperties = (conversationLiveData.value ?: conversation).properties
        val properties = cProperties?.let {
            jsonAdapter.fromJson(it)
        }
        // The cast target is inferred from the String? return type.
        return properties?.valueAt("image")?.cast()
    }

    /**
     * Packs the latest known conversation together with the parent chain's parcelable.
     */
    override fun toParcelable(): ContextParcelable {
        return ContextParcelable(
            ContextTypeKey.CONVERSATION,
            conversationLiveData.value ?: conversation,
            parent?.toParcelable(),
            rendererShouldHideTabBar
        )
    }

    fun createCellItem(
        style: Style,
        params: Map<String, Any>? = null,
        itemClickHandler: ((View, Context) -> Unit)? = null
    ): CellItem {
        // Only GROUP gets the group cell; every other type, PERSONAL included, uses the plain
        // conversation cell.
        return when (conversation.type) {
            ConversationType.GROUP -> GroupConversationCellItem(this, params, itemClickHandler)
            else -> ConversationCellItem(this, params, itemClickHandler)
        }
    }
}
