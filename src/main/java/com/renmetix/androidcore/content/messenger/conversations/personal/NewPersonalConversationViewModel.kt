/*
 * A people-finder screen for starting a personal conversation. Tapping a profile opens a draft
 * conversation with that person. The create-group button stores a new conversation-members profile
 * collection and opens the group flow. Both handlers do their data work on the IO dispatcher, then
 * switch to Main to build the destination bundle and navigate from the tapped view. On becoming
 * visible, the screen installs a nav bar titled with the translated new-conversation text and
 * hides the tab bar.
 */
package com.renmetix.androidcore.content.messenger.conversations.personal

import android.view.View
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.database.entity.ProfileCollectionType
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewPersonalConversationViewModel(
    context: ProfilesCollectionContext,
    params: Map<String, Any>?
) : PeopleFinderViewModel(context, params) {

    override val excludeCurrentUser = true

    val createGroupLabel = context.localize.translate(TranslationKey.MESSAGING_NEW_GROUP_CONVERSATION)

    val createGroupIcon = Icon.GROUP_CHAT.imageResource
    /**
     * This reads the `style` getter once, during construction, so the label keeps the text style
     * of the ProfileGridStyle built at that moment.
     */
    val createGroupLabelTextStyle = style.getTextStyle(StyleProperty.BODY_FONT, StyleProperty.THEME_COLOR)

    /**
     * The tapped item's context must be a ProfileContext; any other type makes the cast throw
     * inside the coroutine, and no navigation happens.
     */
    override val itemClickHandler: (View, Context) -> Unit = { view, ctx ->
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            val client = context.appModel.messengerClient
            val personUserProfile = (ctx as ProfileContext).profile
            val conversation =
                client.getOrCreateDraftConversationWith(personUserProfile)
            val conversationContext = ConversationContext(conversation, context)
            // Navigation works with views and the NavController, so it has to return to the main
            // thread after the background work.
            withContext(Dispatchers.Main) {
                val navDestinationVars =
                    ContentNavigation.prepareDestinationVariablesBundle(conversationContext)
                view.findContentNavController().navigateSafe(
                    R.id.from_new_to_conversation,
                    navDestinationVars
                )
            }
        }
    }

    /**
     * Each read builds a fresh ProfileGridStyle from the `style` entry of params, so later changes
     * to params show up on the next access.
     */
    override val style: ProfileGridStyle
        get() {
            return ProfileGridStyle(
                context,
                params?.valueAt("style")?.cast<Map<String, Any?>>()
            )
        }

    /**
     * "Create group conversation" button click handler
     */
    fun onCreateGroupClicked(view: View) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            val newProfileCollection =
                ProfileCollection(type = ProfileCollectionType.CONVERSATION_MEMBERS)
            // The DAO returns the stored row's id; the copy carries it so the new context points
            // at the saved row, e.g. an insert that returns 7 gives a collection with id 7.
            val inserted = context.database.profileCollectionDao().insert(newProfileCollection)
            val newProfileCollectionInserted = newProfileCollection.copy(id = inserted)
            val newProfilesCollectionContext =
                ProfilesCollectionContext(newProfileCollectionInserted, context.parent ?: context.root)
            withContext(Dispatchers.Main) {
                val navDestinationVars =
                    ContentNavigation.prepareDestinationVariablesBundle(
                        newProfilesCollectionContext
                    )
                view.findContentNavController().navigateSafe(
                    R.id.to_new_group_conversation,
                    navDestinationVars
                )
            }
        }
    }

    /**
     * This casts `style` to NavigationControlStyle to build the nav bar config titled with the
     * translated new-conversation text.
     */
    override fun becameVisible() {
        (_navBarConfigLiveData.assign(
            (style as NavigationControlStyle).createNavBarConfig(
                context.localize.translate(TranslationKey.MESSAGING_NEW_CONVERSATION)
            )
        ))

        context.appModel.hideTabBar()
    }

}
