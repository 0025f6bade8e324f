/*
 * Loads messages for a paged conversation list through the messenger client. When the list has no
 * items it starts one refresh of the newest page. When the last loaded item is reached it asks for
 * an older page. Both loads run on the IO dispatcher in the given scope, log failures instead of
 * throwing them, and clear their LiveData loading flag in finally blocks. An older-page load first
 * waits for any active refresh job, so the two requests do not overlap.
 */
package com.renmetix.androidcore.grid.messenger.messages

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.messenger.MessengerClient
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.grid.CellItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConversationBoundaryCallback(private val context: ConversationContext,
                                   private val coroutineScope: CoroutineScope = GlobalScope,
                                   private val pageSize: Int) : PagedList.BoundaryCallback<CellItem>() {

    private val messengerClient: MessengerClient = context.appModel.messengerClient
    private val conversation
        get() = context.conversation

    private var _isLoadingLiveData = MutableLiveData(false)
    val isLoadingLiveData: LiveData<Boolean>
        get() = _isLoadingLiveData

    private var _isLoadingMoreLiveData = MutableLiveData(false)
    val isLoadingMoreLiveData: LiveData<Boolean>
        get() = _isLoadingMoreLiveData

    /**
     * Holds the last refresh started; older-page loads read it to decide whether to wait.
     */
    private var refreshJob: Job? = null

    override fun onZeroItemsLoaded() {
        val refreshJob = refreshJob
        // Guards against parallel refreshes: a new refresh starts only when none was started or
        // the previous one is no longer active.
        if (refreshJob == null || !refreshJob.isActive) {
            _isLoadingLiveData assign true
            this.refreshJob = coroutineScope.launch(coroutineScope.coroutineContext + Dispatchers.IO) {
                try {
                    rethrow {
                        messengerClient.refreshConversationMessages(conversation, maxCount = pageSize)
                    }
                } catch (e: Throwable) {
                    Log.e("ConversationModel", "Failed to refresh messages", e)
                } finally {
                    _isLoadingLiveData assign false
                }
            }
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: CellItem) {
        _isLoadingMoreLiveData assign true
        coroutineScope.launch(coroutineScope.coroutineContext + Dispatchers.IO) {
            // Read before the join, so it still records that a refresh was running when the anchor
            // timestamp is chosen below.
            val refreshInProgress =  refreshJob?.isActive ?: false
            if (refreshInProgress) {
                Log.i("ConversationModel", "onItemAtEndLoaded - Waiting for active refresh to finish")
                refreshJob?.join()
            }
            try {
                // A last item that is not a message ends the load without a request, and the
                // finally block still clears the flag.
                val messageCellItem = itemAtEnd as? MessageCellItem ?: return@launch
                // After a refresh the stored messages may be older than the item at the end
                val lastRecordTimestamp: Long? = if (refreshInProgress) {
                    // Anchors on the oldest stored message date for this conversation; a null date
                    // is passed to the client unchanged.
                    context.database.messageDao().getMinCdateOfConversation(conversation.id)?.time
                } else {
                    messageCellItem.message.cdate?.time
                }

                rethrow {
                    messengerClient.loadOlderConversationMessages(conversation, lastRecordTimestamp, pageSize)
                }
            } catch (e: Throwable) {
                Log.e("ConversationModel", "Failed to load older messages", e)
            } finally {
                _isLoadingMoreLiveData assign false
            }
        }
    }

}
