/*
 * Lists a table's sections vertically, inflating table_section for every section and setting it as
 * that binding's section. Setting sections replaces the adapter list, which is diffed with
 * TableSection's checks. A section counts as the same when its title, intro and tag match, and as
 * unchanged when its item list is equal.
 */
package com.renmetix.androidcore.engine.table

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.DataBoundRecyclerAdapter
import com.renmetix.androidcore.android.bindingRecyclerAdapter
import com.renmetix.androidcore.databinding.TableSectionBinding

class TableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {
    private val adapter: DataBoundRecyclerAdapter<TableSection, TableSectionBinding> = bindingRecyclerAdapter<TableSection, TableSectionBinding> {
        binder { binding: TableSectionBinding, item: TableSection, _: TableSection? ->
            binding.section = item
        }
        // Every section uses one layout, so all positions share a single view type.
        layouts { _: TableSection? -> R.layout.table_section }
        areItemsTheSame { oldItem: TableSection, newItem: TableSection -> oldItem.areItemsTheSame(newItem) }
        areContentsTheSame { oldItem: TableSection, newItem: TableSection -> oldItem.areContentsTheSame(newItem) }
    }

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        setAdapter(adapter)
    }

    // Bindings push null while a table has no sections yet.
    var sections: List<TableSection>?
        get() = adapter.items
        set(value) {
            // A null list becomes an empty one, which clears all shown sections rather than
            // keeping the previous ones.
            adapter.items = value.orEmpty()
        }
}
