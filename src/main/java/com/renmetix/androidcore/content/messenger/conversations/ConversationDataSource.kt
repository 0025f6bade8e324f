/*
 * Wraps a positional paging source so that its first load always starts at position 0 and reaches
 * at least as far as the requested window. Later range loads and every invalidation call go
 * straight to the wrapped source.
 */
package com.renmetix.androidcore.content.messenger.conversations

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import com.renmetix.androidcore.engine.database.models.MessageAndProfile

internal class ConversationDataSource(private val original: PositionalDataSource<MessageAndProfile>) :
    PositionalDataSource<MessageAndProfile>() {

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<MessageAndProfile>
    ) {
        // The initial load also covers everything before the requested window. For example, start
        // position 40 and load size 20 ask the wrapped source for 60 items from 0, with 60 as the
        // page size too.
        val requestedLoadSize = params.requestedStartPosition + params.requestedLoadSize

        original.loadInitial(
            LoadInitialParams(
                0,
                requestedLoadSize,
                requestedLoadSize,
                params.placeholdersEnabled
            ),
            callback
        )
    }

    // this is called for all other pages, params are passed through unchanged
    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<MessageAndProfile>
    ) {
        original.loadRange(params, callback)
    }

    /**
     * Invalidation state lives in the wrapped source, and callbacks registered here are registered
     * there, so they fire when it invalidates.
     */
    override fun invalidate() {
        original.invalidate()
    }

    override fun removeInvalidatedCallback(onInvalidatedCallback: DataSource.InvalidatedCallback) {
        original.removeInvalidatedCallback(onInvalidatedCallback)
    }

    override fun addInvalidatedCallback(onInvalidatedCallback: DataSource.InvalidatedCallback) {
        original.addInvalidatedCallback(onInvalidatedCallback)
    }
}
