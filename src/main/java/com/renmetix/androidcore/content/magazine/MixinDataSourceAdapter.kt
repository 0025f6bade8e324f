/*
 * Wraps a positional paging source and splices extra items, each tied to an absolute position,
 * into the pages it returns. loadInitial counts wrapped plus extra items, picks a window and
 * passes it to loadRange, which shifts and shrinks the request to the wrapped source, then inserts
 * the extra items into its result. Invalidation is passed through to the wrapped source.
 */
package com.renmetix.androidcore.content.magazine

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import com.renmetix.androidcore.grid.CellItem
import kotlinx.coroutines.runBlocking

class MixinDataSourceAdapter(
    private val original: PositionalDataSource<CellItem>,
    private val mixInserts: () -> List<Mixin<CellItem>>,
    private val countItemsInDataSource: suspend () -> Int
) : PositionalDataSource<CellItem>() {

    /**
     * Extra items already spliced into a page, matched by position and isSame, so an item recorded
     * here is skipped by later loads of any range.
     */
    private val addedInserts = mutableListOf<Mixin<CellItem>>()

    private fun getMixIns(): List<Mixin<CellItem>> = mixInserts()

    private fun filterMixInsForRange(
        params: PositionalDataSource.LoadRangeParams,
        dataSize: Int? = null
    ): List<Mixin<CellItem>> {
        val mixIns = getMixIns().filter {
            // A position is in range if it lies in [start, start + loadSize); when dataSize is 0,
            // any position at or after start counts, so items past the end of the wrapped data
            // still appear.
            val belongsToRange =
                it.position >= params.startPosition &&
                        (it.position < params.startPosition + params.loadSize
                                || dataSize != null && dataSize == 0)
            val yetToBeAdded = !addedInserts.any { existing ->
                existing.position == it.position && existing.value.isSame(it.value)
            }

            belongsToRange && yetToBeAdded
        }
        return mixIns
    }

    override fun loadRange(
        params: PositionalDataSource.LoadRangeParams, callback: LoadRangeCallback<CellItem>
    ) {
        val mixIns = filterMixInsForRange(params)
        // Shift the start in the original source by the mix-ins placed before it
        val startPosition =
            params.startPosition - getMixIns()
                .filter { it.position < params.startPosition }
                .size
        // Example: start 10, loadSize 5, extra items at 3 and 12 give a wrapped request of start
        // 9, size 4; the item at 12 then goes in at index 2, making 5 results.
        val originalLoadRangeParams =
            PositionalDataSource.LoadRangeParams(startPosition, params.loadSize - mixIns.size)
        original.run {
            loadRange(originalLoadRangeParams, object :
                PositionalDataSource.LoadRangeCallback<CellItem>() {
                override fun onResult(data: List<CellItem>) {
                    val items = data.toMutableList()
                    // Offsets are taken from start, so inserting in ascending position order lands
                    // each item at its own place in the merged list; each offset is capped at the
                    // wrapped result size.
                    val filteredMixIns = filterMixInsForRange(params, data.size).sortedBy {
                        it.position
                    }
                    filteredMixIns.forEach { mixIn ->
                        items.add(
                            (mixIn.position - params.startPosition).coerceAtMost(data.size),
                            mixIn.value
                        )
                        addedInserts.add(mixIn)
                    }
                    callback.onResult(items)
                }
            })
        }
    }

    override fun loadInitial(
        params: PositionalDataSource.LoadInitialParams, callback: LoadInitialCallback<CellItem>
    ) {
        // runBlocking lets this synchronous callback await the suspend count, blocking the calling
        // thread until it returns.
        runBlocking {
            val totalCount = countItemsInDataSource() + getMixIns().size
            val position = run {
                computeInitialLoadPosition(params, totalCount)
            }
            val loadSize = computeInitialLoadSize(
                params, position, totalCount
            )
            val rangeParams = PositionalDataSource.LoadRangeParams(
                position, loadSize
            )
            loadRange(rangeParams, object : LoadRangeCallback<CellItem>() {
                override fun onResult(data: List<CellItem>) {
                    callback.onResult(data, position)
                }
            })
        }
    }

    override fun invalidate() {
        original.invalidate()
    }

    override fun removeInvalidatedCallback(onInvalidatedCallback: InvalidatedCallback) {
        original.removeInvalidatedCallback(onInvalidatedCallback)
    }

    override fun addInvalidatedCallback(onInvalidatedCallback: InvalidatedCallback) {
        original.addInvalidatedCallback(onInvalidatedCallback)
    }

}
