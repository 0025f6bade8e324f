/*
 * Drives a two-step wizard for creating a group conversation on top of the people finder. Tapping
 * a search result adds or removes that profile in a temporary profile collection. The navigation
 * bar moves on to a properties screen once the collection holds at least one profile. On that
 * screen the final forward action creates the conversation through the messenger client off the
 * main thread, then opens it. A flag set on success decides whether the temporary collection is
 * deleted when the fragment is destroyed. The active bar setup is switched between the
 * participants and properties variants through navBarConfig.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.create

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.android.SingleLiveEvent
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle
import com.renmetix.androidcore.engine.navbar.WizardNavBarConfig
import com.renmetix.androidcore.grid.messenger.conversations.NewGroupParticipantsGridStyle
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewGroupConversationViewModel(
    context: ProfilesCollectionContext,
    params: Map<String, Any>?
) : PeopleFinderViewModel(context, params) {

    /**
     * Set only after a conversation is created successfully. onFragmentDestroy reads it to keep
     * the collection in that case.
     */
    private var conversationCreated = false

    override val excludeCurrentUser = true
    override val backendSearchEnabled = true

    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading
    override val style: NewGroupParticipantsGridStyle
        get() = NewGroupParticipantsGridStyle(context, params?.valueAt("style")?.cast())

    override fun becameVisible() {
        context.appModel.hideTabBar()
    }

    fun onPropertiesFragmentBecomeVisible() {
        context.appModel.hideTabBar()
        // Reuses the participants config but shows forward only when the properties table reports
        // sufficientProperties, marks forward as final and points it at createAndOpenConversation.
        // The back callback restores the participants config before popping, so the bar matches
        // the screen it returns to.
        _navBarConfig.assign(participantsNavBarConfig.copy(
            showForwardNavigation = conversationPropertiesTable.sufficientProperties,
            forwardNavigationIsFinal = MutableLiveData(true),
            forwardNavigationCallback = ::createAndOpenConversation,
            backwardNavigationCallback = {
                _navBarConfig.assign(participantsNavBarConfig)
                it.findContentNavController().popBackStack()
            }
        ))
        conversationPropertiesTable.becameVisible()
    }

    fun onPropertiesFragmentStop() {
        // The table is disposed when the properties fragment stops and set up again by
        // becameVisible the next time onPropertiesFragmentBecomeVisible runs.
        conversationPropertiesTable.dispose()
        KeyboardHelper(context.coreLiveData).hideSoftwareKeyboard()
    }

    internal fun createAndOpenConversation(view: View) {
        _isLoading.assign(true)

        // Runs the blocking create call on the IO dispatcher, inside viewModelScope, so it is
        // cancelled along with the view model.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            val conversation: Conversation? = try {
                // checkNotNull turns a null result into an IllegalStateException. A missing
                // conversation therefore takes the same path as a thrown failure: log, show the
                // unknown-error alert, and yield null.
                checkNotNull(
                    context.appModel.messengerClient.createNewGroupConversation(
                        context.collection,
                        conversationPropertiesTable.conversationProperties
                    )
                )
            } catch (e: Throwable) {
                Log.e("NewGroupViewModel", "Error creating group conversation", e)
                context.alerts.show(AlertParams.unknownError(context.localize))
                null
            } finally {
                // Clears the loading flag on both success and failure, before any navigation
                // starts.
                _isLoading.assign(false)
            }

            if (conversation != null) {
                conversationCreated = true
                val conversationContext = ConversationContext(conversation, context)
                val args = ContentNavigation.prepareDestinationVariablesBundle(conversationContext)
                // Switches back from IO because navigation must run on the main thread.
                withContext(Dispatchers.Main) {
                    view.findContentNavController().navigateSafe(R.id.from_new_group_to_conversation, args)
                }
            }
        }
    }

    override fun onFragmentDestroy() {
        KeyboardHelper(context.coreLiveData).hideSoftwareKeyboard()
        super.onFragmentDestroy()
        if (!conversationCreated) {
            // Remove the temporary participants collection when no conversation was created.
            GlobalScope.launch {
                context.database.profileCollectionDao().delete(context.collection)
            }
        }
    }

    /**
     * Lazy; forward is shown only while the collection's profile count is above zero. For example,
     * a count of 0 hides it and a count of 1 shows it.
     */
    private val participantsNavBarConfig by lazy {
        WizardNavBarConfig(
            showForwardNavigation = context.database.profileDao().getCollectionProfilesCountLiveData(context.collection.id).map { it > 0 },
            forwardNavigationCallback = { view: View ->
                view.findContentNavController().navigateSafe(R.id.to_new_group_properties, ContentNavigation.prepareDestinationVariablesBundle(context))
            },
            backwardNavigationCallback = { view: View ->
                view.findContentNavController().popBackStack()
            },
            configuredTitle = context.localize.translate(TranslationKey.MESSAGING_NEW_GROUP_CONVERSATION),
            hideTitle = false,
            style = NavigationBarStyle(context)
        )
    }
    /**
     * Starts with the participants config. onPropertiesFragmentBecomeVisible replaces it, and that
     * screen's back callback restores it.
     */
    private val _navBarConfig = MutableLiveData(participantsNavBarConfig)
    val navBarConfig: LiveData<WizardNavBarConfig> = _navBarConfig

    val clearSearchEvent = SingleLiveEvent<Any>()

    val conversationPropertiesTable by lazy {
        NewGroupConversationPropertiesTable("", context)
    }

    /**
     * Toggles the tapped profile: checks whether it is already in the collection, then deletes or
     * inserts the join row. The cast assumes every item context here is a ProfileContext.
     */
    override val itemClickHandler: (View, Context) -> Unit = { _, profileContext ->
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            val collectionProfiles = CollectionProfiles(
                collectionId = context.collection.id,
                profileId = (profileContext as ProfileContext).profile.uid,
            )
            val isProfileInCollection = context.database.profileDao().profileExistsInCollection(
                collectionProfiles.profileId,
                collectionProfiles.collectionId
            )
            if (isProfileInCollection) {
                context.database.collectionProfilesDao().delete(collectionProfiles)
            }
            else {
                context.database.collectionProfilesDao().insert(collectionProfiles)
            }
        }

        clearSearchEvent.call()
    }


}
