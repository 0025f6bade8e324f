/*
 * Shows one section's rows as a vertical list and inflates each row from that item's own layout
 * resource. Each row is bound by setting the item on the binding. Assigning items hands the list
 * to the data-bound adapter, which diffs old and new rows using the items' own sameness checks.
 */
package com.renmetix.androidcore.engine.table

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.BR
import com.renmetix.androidcore.android.DataBoundRecyclerAdapter
import com.renmetix.androidcore.android.bindingRecyclerAdapter
import com.renmetix.androidcore.android.dpToPx

class TableSectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {
    private val adapter: DataBoundRecyclerAdapter<TableItem, ViewDataBinding> = bindingRecyclerAdapter<TableItem, ViewDataBinding> {
        binder { binding: ViewDataBinding, item: TableItem, _: TableItem? -> setTableItem(binding, item) }
        // Layouts are chosen per item, so rows of different kinds in one section get different
        // view types.
        layouts { item: TableItem? -> item!!.layoutResource }
        areItemsTheSame { oldItem: TableItem, newItem: TableItem -> oldItem.areItemsTheSame(newItem) }
        areContentsTheSame { oldItem: TableItem, newItem: TableItem -> oldItem.areContentsTheSame(newItem) }
    }

    init {
        // Rows stack top to bottom without reversing.
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        setAdapter(adapter)
        val decorator = DividerItemDecoration(context, VERTICAL)
        // The bitmap is 1 px wide and 2 dp tall once converted to pixels. A vertical
        // DividerItemDecoration uses the drawable's intrinsic height as the gap, so rows get a
        // transparent 2 dp space between them and no visible line.
        val drawable = ColorDrawable(Color.TRANSPARENT).toBitmap(1, dpToPx(2))
        decorator.setDrawable(BitmapDrawable(resources, drawable))
        addItemDecoration(decorator)
    }

    var items: List<TableItem>
        get() = adapter.items
        set(value) {
            // The adapter diffs the new list against its current one rather than rebinding every
            // row.
            adapter.items = value
        }

    // 1 is the data binding variable id of the row item
    private fun setTableItem(binding: ViewDataBinding, item: TableItem) =
        binding.setVariable(BR.item, item)
}
