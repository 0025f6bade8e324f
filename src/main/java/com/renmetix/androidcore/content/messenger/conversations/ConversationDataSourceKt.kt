@file:JvmName("ConversationDataSourceKt")

package com.renmetix.androidcore.content.messenger.conversations

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import com.renmetix.androidcore.engine.database.models.MessageAndProfile

// this is message paging solution for reversed message stream

/**
 * Prepare to manage reverse RecyclerView conversation stream.
 */
// This returns a factory whose data sources ignore the requested initial start position:
// the initial load always starts at position 0 and covers everything up to the requested
// start position plus the requested load size. After that, ranges are loaded as usual.
internal fun DataSource.Factory<Int, MessageAndProfile>.alwaysLoadFromZero(): DataSource.Factory<Int, MessageAndProfile> =
    object : DataSource.Factory<Int, MessageAndProfile>() {
        override fun create(): DataSource<Int, MessageAndProfile> {
            // Each create() builds a fresh wrapped source, because an invalidated data source
            // cannot be reused.
            val dataSource = this@alwaysLoadFromZero.create()
            // The wrapped factory must create positional sources. Any other kind fails this cast.
            return ConversationDataSource(dataSource as PositionalDataSource<MessageAndProfile>)
        }
    }
