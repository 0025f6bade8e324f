/*
 * Backs the conversation list screen: it pages conversations from the database into cell items and
 * exposes refresh state, tablet selection and swipe-to-delete with undo. A swipe flags the
 * conversation as removed, raises a snackbar event and starts a job that leaves the group after a
 * delay. Undo cancels that job and clears the flag again. The pending deletions live in
 * deletedConversations, which the swipe, delete and undo paths share under its own lock.
 */
package com.renmetix.androidcore.content.messenger

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.messenger.MessengerClient
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.notifications.messenger.MessengerNotificationsManager
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.SwipeActionHandler
import com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem
import com.renmetix.androidcore.grid.styling.MessengerGridStyle
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class MessengerViewModel(
    internal val context: com.renmetix.androidcore.engine.context.Context,
    private val params: Map<String, Any?>?
) :
    com.renmetix.androidcore.android.KtxViewModel() {
    val isTablet =
        context.root.platform.applicationContext.resources.getBoolean(com.renmetix.androidcore.R.bool.isTablet)

    val style = MessengerGridStyle(context, params?.valueAt("style")?.cast(true))

    private val _isRefreshing = MutableLiveData(false)

    /**
     * When the tab bar is hidden this screen tracks its own refresh flag; otherwise it mirrors the
     * app-wide refresh state.
     */
    val isRefreshing: LiveData<Boolean> = if (context.rendererShouldHideTabBar)
        _isRefreshing
    else
        context.appModel.isRefreshing.map { it }

    val showSnackbarEvent = com.renmetix.androidcore.android.SingleLiveEvent<Any>()
    private val _selectedConversationContext = MutableLiveData<ConversationContext?>(null)
    val selectedConversationContext: LiveData<ConversationContext?> = _selectedConversationContext
    /**
     * Only on tablets do cells route taps to onClick, which publishes the selected conversation.
     */
    private val clickHandler = if (isTablet) this::onClick else null
    internal val messengerClient: MessengerClient = context.appModel.messengerClient
    private val messengerNotificationManager: MessengerNotificationsManager by lazy {
        MessengerNotificationsManager(context.root.platform.applicationContext)
    }

    /**
     * Holds conversations swiped away whose deletion has not yet finished or been undone; it is
     * read and written from the main thread and from IO coroutines, so every access synchronizes
     * on the list.
     */
    internal val deletedConversations = mutableListOf<Conversation>()
    val firstConversation: LiveData<Conversation?> =
        context.database.conversationDao().getFirstConversation().distinctUntilChanged()
    /**
     * Each database row is wrapped in a ConversationContext and turned into a cell, and the list
     * loads in pages of 50.
     */
    val cells: LiveData<PagedList<CellItem>> =
        context.database.conversationDao().getConversationsDataSource()
            .map { ConversationContext(it, context).createCellItem(style, null, clickHandler) }
            .toLiveData(
                pageSize = 50
            )

    override val pageViewEventPageType = PageViewEventPageType.MESSENGER

    /**
     * Runs during construction, so becameVisible may use only the fields declared above it and the
     * lazy notification manager.
     */
    init {
        becameVisible()
    }

    private var deleteJob: Job? = null
    val swipeHandler: SwipeActionHandler = SwipeActionHandler(
        Icon.TRASH,
        context.root.platform.applicationContext,
        backgroundColor = Color.RED,
        onSwipedCallback = { viewHolder, _ ->
            (cells.value?.get(viewHolder.adapterPosition) as?
                    ConversationCellItem)?.context?.let { context ->
                deleteConversation(context)
                showSnackbarEvent.call()
            }
        }
    )

    fun refresh(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching swallows refresh failures, and the finally block still resets the local
            // flag when refreshConversations throws.
            runCatching {
                if (!context.rendererShouldHideTabBar) {
                    context.appModel.initiateFullRefresh()
                } else {
                    _isRefreshing.assign(true)
                    try {
                        messengerClient.refreshConversations()
                    } finally {
                        _isRefreshing.assign(false)
                    }
                }
            }
        }

    internal fun onClick(view: View, context: Context) {
        if (context is ConversationContext) {
            _selectedConversationContext.assign(context)
        }
    }

    private fun deleteConversation(conversationContext: ConversationContext) {
        // Cancelling restarts the grace period for all pending conversations. For example, swipe
        // A, then B one second later: the first job is cancelled, the new job flags both A and B
        // and waits 3 s from B's swipe before leaving both.
        deleteJob?.cancel()
        synchronized(deletedConversations) { deletedConversations.add(conversationContext.conversation) }
        deleteJob = viewModelScope.launch(Dispatchers.IO) {
            supervisorScope {
                // The list is copied under the lock so later swipes do not change what this job
                // processes.
                val pending = synchronized(deletedConversations) { deletedConversations.toList() }
                context.database.conversationDao().update(pending.map {
                    it.copy(
                        isRemovedByUser = true
                    )
                })
                // Leave the groups only once the deletion can no longer be undone
                delay(3000L)
                val uid = context.userProfile?.uid
                // Without a signed-in user no group is left, but the flags stay set and the
                // pending entries are still cleared.
                if (uid != null) {
                    try {
                        // All leave requests run concurrently inside the supervisor scope and are
                        // awaited together.
                        pending.map {
                            async {
                                rethrow { messengerClient.removeMembersFromConversation(listOf(uid), it) }
                            }
                        }.awaitAll()
                    } catch (ex: CancellationException) {
                        // Cancellation is rethrown so that undo or a newer swipe can stop the job;
                        // any other failure is only logged.
                        throw ex
                    } catch (ex: Throwable) {
                        Log.e("MessengerViewModel", "Error leaving groups", ex)
                    }
                }
                // removeAll with this job's snapshot keeps conversations added by a later swipe.
                synchronized(deletedConversations) { deletedConversations.removeAll(pending) }
            }
        }
    }

    fun undoDeleteConversation() {
        // Cancelling during the delay stops the leave step, so the restored conversations stay in
        // their groups.
        deleteJob?.cancel()

        viewModelScope.launch(Dispatchers.IO) {
            val restored = synchronized(deletedConversations) { deletedConversations.toList() }
            context.database.conversationDao()
                .update(
                    restored.map {
                        it.copy(
                            isRemovedByUser = false
                        )
                    }
                )
            // Only the restored snapshot is removed, which keeps anything swiped after the copy
            // was taken.
            synchronized(deletedConversations) { deletedConversations.removeAll(restored) }
        }
    }

    fun createNewConversation(view: View) {
        context.contentNavigation.openNewConversationFragment(view, context)
    }

    override fun becameVisible() {
        // The body runs once per view model: it sets the nav bar title (the "title" parameter or
        // the translated default), shows or hides the tab bar, clears chat notifications and logs
        // a page view on the IO dispatcher.
        if (!hasBecomeVisible) {
            hasBecomeVisible = true
            _navBarConfigLiveData.assign(
                (style as NavigationControlStyle).createNavBarConfig(
                    title = params?.valueAt("title")?.cast(true) ?: context.localize.translate(
                        TranslationKey.CONVERSATIONS
                    ),
                    hideBackButton = false
                )
            )
            if (context.rendererShouldHideTabBar) {
                context.appModel.hideTabBar()
            } else {
                context.appModel.showTabBar()
            }
            messengerNotificationManager.cancelAllChatNotifications()
            viewModelScope.launch(Dispatchers.IO) {
                addPageViewEvent(context.analytics)
            }
        }
    }
}
