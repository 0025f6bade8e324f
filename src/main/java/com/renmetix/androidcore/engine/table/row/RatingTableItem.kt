/*
 * Holds a star-style rating row that is also its own data binding object. The rating starts at the
 * initial value, and each change tells the table item whether it now differs from that start
 * value.
 */
package com.renmetix.androidcore.engine.table.row

import androidx.databinding.Bindable
import androidx.databinding.Observable

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

import kotlin.math.min

/**
 * Table Rating item
 * Serves as both the data container and the data binding object
 */
class RatingTableItem(
    key: TableItemKey? = null,
    private val initValue: Int = 0,
    max: Int? = 5,
    text: String? = null,
    params: Map<String, Any>? = null,
    table: Table,
) : TableItem(
    key = key,
    table = table,
    params = params,
), Observable {
    override val isSelectable = true
    override val layoutResource: Int = R.layout.table_rating_item

    /**
     * A null max gives 5 and anything above 10 is capped, so max 12 gives 10.
     */
    val maxValue = min(max ?: 5, 10)

    private var _rating = initValue.toFloat()

    @get:Bindable
    var rating
        get() = _rating
        set(value) {
            // Equal values are ignored, so setting the same rating again does not touch the
            // changed flag.
            if (value != _rating) {
                _rating = value
                // With initValue 3, setting 4 marks the item changed and setting 3 again clears
                // it.
                setValueHasChanged(value != initValue.toFloat())
            }
        }

    /**
     * Callbacks are not stored, so no listener registered here is ever notified.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        // no-op
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        // no-op
    }

    /**
     * Row identity is object identity, so two separate items with equal ratings count as different
     * rows.
     */
    override fun areItemsTheSame(other: TableItem): Boolean {
        return this === other
    }

    override fun areContentsTheSame(other: TableItem): Boolean {
        return this == other
    }
}
