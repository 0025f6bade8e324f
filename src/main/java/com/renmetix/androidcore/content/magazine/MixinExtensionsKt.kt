/*
 * Adds a mixIn extension to paging factories: each create() wraps a new source from the receiver,
 * cast to PositionalDataSource, in MixinDataSourceAdapter, with inserts converted to Mixin
 * entries.
 */
package com.renmetix.androidcore.content.magazine

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.grid.CellItem

fun DataSource.Factory<Int, CellItem>.mixIn(
    inserts: () -> Map<Insert, CellItem>, countItemsInDataSource: suspend () -> Int
) = object : DataSource.Factory<Int, CellItem>() {
    override fun create(): DataSource<Int, CellItem> {
        return MixinDataSourceAdapter(this@mixIn.create() as PositionalDataSource<CellItem>, {
            // Inserts whose targetedIndex is null are dropped.
            inserts().map { Mixin(it.key.targetedIndex ?: return@map null, it.value) }
                .filterNotNull()

        }, countItemsInDataSource)
    }
}
