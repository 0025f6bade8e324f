/*
 * Fetches channel timeline content from the network when a paged list of cells runs out of items.
 * An empty list starts a refresh of the channel through the timeline client, and reaching the last
 * item loads a further batch after the rows already counted. Both run on the IO dispatcher inside
 * the given scope and report progress through two loading flags exposed as LiveData. The refresh
 * job is shared state: a new refresh is skipped while one is active, and a load-more waits for it
 * to finish first.
 */
package com.renmetix.androidcore.content.magazine

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.timeline.TimelineClient
import com.renmetix.androidcore.grid.CellItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TimelineBoundaryCallback(
    private val channelContext: ChannelContext,
    private val countItemsInDataSource: suspend () -> Int,
    private val coroutineScope: CoroutineScope = GlobalScope
) : PagedList.BoundaryCallback<CellItem>() {

    private val timelineClient: TimelineClient get() = channelContext.timelineClient
    /**
     * Holds the latest refresh so later callbacks can skip or wait on it; it is null until the
     * list is first found empty.
     */
    private var refreshJob: Job? = null
    private val _isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData
    private val _isLoadingMoreLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoadingMoreLiveData: LiveData<Boolean> = _isLoadingMoreLiveData

    override fun onZeroItemsLoaded() {
        // Start fetching fresh articles,
        // ensuring only one operation is happening at a time.
        if (refreshJob?.isActive != true) {
            assign(_isLoadingLiveData, true)
            // Errors are logged and swallowed, and the finally block clears the flag whether the
            // refresh succeeds, fails or is cancelled.
            refreshJob = coroutineScope.launch(context = coroutineScope.coroutineContext + Dispatchers.IO) {
                try {
                    timelineClient.refresh(listOf(channelContext.channel))
                } catch (e: Throwable) {
                    Log.w(TAG, "Failed to refresh", e)
                } finally {
                    assign(_isLoadingLiveData, false)
                }
            }
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: CellItem) {
        Log.i(TAG, "Scrolled to end. Will load more articles.")
        assign(_isLoadingMoreLiveData, true)
        // There is no guard here, so repeated end callbacks each launch their own load.
        coroutineScope.launch(context = coroutineScope.coroutineContext + Dispatchers.IO) {
            // Ensure we're not already doing fetches.
            if (refreshJob?.isActive == true) {
                Log.i(TAG, "onItemAtEndLoaded - Waiting for active refresh to finish")
                // Joining first keeps the count below from being taken while a refresh is still
                // running.
                refreshJob?.join()
            }
            try {
                // With 50 items counted, the load call receives 74 and 50.
                val startIdx = countItemsInDataSource()
                val batchSize = 24
                timelineClient.load(channelContext.channel, batchSize + startIdx, startIdx)
            } catch (e: Throwable) {
                Log.w(TAG, "Failed to load older articles", e)
            } finally {
                assign(_isLoadingMoreLiveData, false)
            }
        }
    }

    companion object {
        private const val TAG = "Timeline"
    }
}
