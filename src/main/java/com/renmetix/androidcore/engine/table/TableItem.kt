/*
 * Base for one table row, holding observable value, title, enabled, error and selection state for
 * data binding, plus a reference to its owning table, from which it takes its context.
 */
package com.renmetix.androidcore.engine.table

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.renmetix.androidcore.engine.context.RootContext

abstract class TableItem(val key: TableItemKey?,
                         val table: Table,
                         val params: Map<String, Any>? = null) {
    open var valueHasChanged = false

    // Rows call this form; the JVM name keeps it apart from the property's setter.
    @JvmName("markValueHasChanged")
    fun setValueHasChanged(changed: Boolean) {
        valueHasChanged = changed
    }

    open val isSelectable: Boolean
        get() = false

    abstract val layoutResource: Int

    val context: RootContext
        get() = table.context

    val value = ObservableField<String>()
    val title = ObservableField<String>()
    val enabled = ObservableBoolean(true)
    val error = ObservableField<TableItemError>()
    val isSelected = ObservableBoolean(false)

    /**
     * Both checks default to equals, which is reference identity unless a subclass overrides it,
     * so two distinct instances never match.
     */
    open fun areItemsTheSame(other: TableItem): Boolean {
        return this == other
    }

    open fun areContentsTheSame(other: TableItem): Boolean {
        return this == other
    }
}
