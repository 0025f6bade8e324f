/*
 * A vertical list view that shows article cell items through a data-bound adapter. Assigning
 * articles hands the list to the adapter, which takes each row's layout from its item, binds the
 * item and its style into that row, and uses the items' own comparisons to tell which rows
 * changed.
 */
package com.renmetix.androidcore.content.index

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.BR
import com.renmetix.androidcore.android.DataBoundRecyclerAdapter
import com.renmetix.androidcore.android.bindingRecyclerAdapter
import com.renmetix.androidcore.grid.article.ArticleCellItem

class NikosListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val adapter: DataBoundRecyclerAdapter<ArticleCellItem, ViewDataBinding> =
        bindingRecyclerAdapter<ArticleCellItem, ViewDataBinding> {
            binder { binding, item, _ -> setArticleCellItem(binding, item) }
            // The non-null assertion throws if the adapter ever passes a null item.
            layouts { item -> item!!.layoutResource }
            // Identity and content checks come from the items themselves, so updates depend on
            // ArticleCellItem's rules.
            areItemsTheSame { oldItem, newItem -> oldItem.areItemsTheSame(newItem) }
            areContentsTheSame { oldItem, newItem -> oldItem.areContentsTheSame(newItem) }
        }

    private val layoutManager = LinearLayoutManager(context)

    init {
        setLayoutManager(layoutManager)
        setAdapter(adapter)
    }

    /**
     * Reads and writes pass straight through to the adapter's items.
     */
    var articles: List<ArticleCellItem>
        get() = adapter.items
        set(value) {
            adapter.items = value
        }

    companion object {
        /**
         * Each row layout needs item and style variables; setVariable ignores an id the binding
         * lacks.
         */
        private fun setArticleCellItem(binding: ViewDataBinding, item: ArticleCellItem) {
            // Data binding variable ids for the cell item and its style
            binding.setVariable(BR.item, item)
            binding.setVariable(BR.style, item.style)
        }
    }
}
