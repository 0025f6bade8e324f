package com.renmetix.androidcore.content.messenger.conversations.group.edit

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.navbar.NavigationBarConfig
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.styling.Icon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/**
 * Lets the user edit a group conversation's properties and, for conversations that are not auto,
 * adds "add members" and "save" actions to the navigation bar; edits held in the table are
 * discarded on dismissal unless a save has succeeded.
 */
class EditGroupConversationPropertiesViewModel(
    internal val context: ConversationContext,
    val style: NavigationControlStyle,
    private val savedStateHandle: SavedStateHandle) : KtxViewModel() {

    /**
     * Both buttons stay null for auto conversations, so becameVisible then adds no action items to
     * the bar.
     */
    private val addMembersButton: BarButton.ActionIconMenuItem?
    private val saveButton: BarButton.ActionIconMenuItem?

    private val _isLoading = MutableLiveData(false)
    val isLoading = _isLoading as LiveData<Boolean>

    /**
     * Built on first access; the background launch in init is normally that first access, so
     * construction may happen on an IO thread.
     */
    val table by lazy {
        EditGroupConversationPropertiesTable(context)
    }

    // Loaded on the first "add members" tap and reused afterwards
    private lateinit var profilesCollectionContext: ProfilesCollectionContext

    /**
     * Set to true only after table.save() returns without throwing; dismissed reads it to decide
     * whether to throw away the edits.
     */
    private var savedChangesSuccessfully = false

    init {
        // Initialization runs in the background and construction does not wait for it to finish.
        viewModelScope.launch(Dispatchers.IO) { table.initialize() }

        addMembersButton =
            if (!context.conversation.auto) {
                BarButton.ActionIconMenuItem(
                    icon = Icon.PLUS,
                    title = "add members",
                    clickHandler = { view: View ->
                        viewModelScope.launch(Dispatchers.IO) {
                            // The collection is looked up at most once per successful lookup; if
                            // the DAO returns null, the field stays uninitialized and the next tap
                            // queries the database again.
                            if (!::profilesCollectionContext.isInitialized) {
                                val profilesCollection = context.database.profileCollectionDao().getCollectionById(
                                    context.conversation.profileCollectionId)

                                if (profilesCollection != null) {
                                    profilesCollectionContext = ProfilesCollectionContext(
                                        profilesCollection, context
                                    )
                                }
                            }

                            // Still uninitialized here means no collection was found, so the tap
                            // ends without navigating.
                            if (!::profilesCollectionContext.isInitialized) {
                                return@launch
                            }

                            // Shadows the view model's conversation context, so the navigation
                            // arguments describe the profiles collection rather than the
                            // conversation.
                            val context = profilesCollectionContext

                            val navArgs = ContentNavigation.prepareDestinationVariablesBundle(context)

                            // Navigation needs the main thread, while the database lookup above
                            // ran on IO.
                            withContext(Dispatchers.Main) {
                                navigateSafe(
                                    view.findContentNavController(),
                                    R.id.to_addGroupConversationParticipantsFragment,
                                    navArgs
                                )
                            }
                        }
                    })
            } else {
                null
            }

        saveButton =
            if (!context.conversation.auto) {
                BarButton.ActionIconMenuItem(icon = Icon.SAVE, title = "save", clickHandler = action@{ view: View ->
                    if (_isLoading.value != false) {
                        return@action
                    }

                    _isLoading.assign(true)

                    viewModelScope.launch(Dispatchers.IO) {
                        supervisorScope {
                            try {
                                table.save()
                                // Reloads the conversation after saving so the code can tell
                                // whether the save removed the current user from the group.
                                val updatedConversation = context.database.conversationDao().getConversationById(context.conversation.id)

                                withContext(Dispatchers.Main) {
                                    // Set before navigating away, so a later dismissed call keeps
                                    // the saved changes instead of discarding them.
                                    savedChangesSuccessfully = true

                                    _isLoading.assign(false)

                                    if (updatedConversation != null && updatedConversation.isRemovedByUser) {
                                        val parent = context.parent
                                        // With no parent context, navigation returns to the root,
                                        // since the group screen no longer applies after leaving.
                                        val popOffContext = parent ?: context.root
                                        val navArgs =
                                            ContentNavigation.prepareDestinationVariablesBundle(popOffContext)
                                        navigateSafe(
                                            view.findContentNavController(),
                                            R.id.action_editGroupConversation_leaveGroup,
                                            navArgs
                                        )
                                    } else {
                                        // Outside the leave-group case, the screen simply closes.
                                        view.findContentNavController().popBackStack()
                                    }
                                }
                            } catch (e: Throwable) {
                                // Clearing the flag lets the save button accept taps again, so the
                                // user can retry.
                                _isLoading.assign(false)

                                Log.e("ConversationProperties", "Error saving changes", e)
                                context.alerts.show(AlertParams.Factory.unknownError(context.localize))
                            }
                        }
                    }
                })
            } else {
                null
            }

        becameVisible()
    }

    fun saveState() {
    }

    override fun becameVisible() {
        // For an auto conversation both entries are null, so only the style's own buttons remain.
        val menuItems = listOfNotNull(addMembersButton, saveButton)

        val navigationBar =
            style.createNavBarConfig(context.title)
        // The action items are placed after the buttons that the style already created.
        val navigationBarWithActionItems = navigationBar.copy(buttons = navigationBar.buttons + menuItems)
        _navBarConfigLiveData.assign(navigationBarWithActionItems)
        // Runs on every call, so the tab bar is hidden again whenever this screen becomes visible.
        context.appModel.hideTabBar()
    }

    override fun dismissed() {
        /*
        The changes were not saved, so they should be discarded.
         */

        if (!savedChangesSuccessfully) {
            // When no save has completed, the table drops whatever edits it is holding.
            table.discardChanges()
        }
    }
}
