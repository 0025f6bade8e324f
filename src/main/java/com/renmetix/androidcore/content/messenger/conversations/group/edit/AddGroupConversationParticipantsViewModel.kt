/*
 * Drives the participant picker on top of the shared people finder, with backend search turned on.
 * A click on a profile toggles that profile's row in the collection's join table on the IO
 * dispatcher. The same click fires clearSearchEvent right away, without waiting for the database
 * work, and the fragment turns that event into an empty search bar. becameVisible publishes a nav
 * bar config built from the style with a translated title. It runs in init and again from the
 * fragment's onStart, while dismissed hides the software keyboard.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.edit

import android.view.View
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.android.SingleLiveEvent
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.grid.messenger.conversations.NewGroupParticipantsGridStyle
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddGroupConversationParticipantsViewModel(context: ProfilesCollectionContext, params: Map<String, Any>?)
    : PeopleFinderViewModel(context, params) {

    override val backendSearchEnabled: Boolean = true

    /**
     * One-shot event; the fragment clears its search bar on each call.
     */
    val clearSearchEvent = SingleLiveEvent<Any>()

    init {
        becameVisible()
    }

    // Toggles the clicked profile's membership in the collection
    override val itemClickHandler: (View, Context) -> Unit = { _, profileContext ->
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            // The cast throws ClassCastException if the clicked context is not a ProfileContext.
            // The join row pairs the collection id with the profile uid.
            val collectionProfiles = CollectionProfiles(
                context.collection.id,
                (profileContext as ProfileContext).profile.uid
            )

            val existing = context.database.profileDao().profileExistsInCollection(
                collectionProfiles.profileId,
                collectionProfiles.collectionId
            )

            // The current state decides the direction, so clicking the same profile twice adds it
            // and then removes it.
            if (existing) {
                context.database.collectionProfilesDao().delete(collectionProfiles)
            } else {
                context.database.collectionProfilesDao().insert(collectionProfiles)
            }
        }

        clearSearchEvent.call()
    }

    override val style: NewGroupParticipantsGridStyle get() {
        // Rebuilt on each access from the optional "style" map in params.
        return NewGroupParticipantsGridStyle(context, this.params?.valueAt("style")?.cast<Map<String, Any?>>(true))
    }

    override fun becameVisible() {
        _navBarConfigLiveData.assign(
            style.createNavBarConfig(
                context.localize.translate(TranslationKey.MESSAGING_GROUP_MEMBERS)
            )
        )
    }

    override fun dismissed() {
        KeyboardHelper(context.coreLiveData).hideSoftwareKeyboard()
    }
}
