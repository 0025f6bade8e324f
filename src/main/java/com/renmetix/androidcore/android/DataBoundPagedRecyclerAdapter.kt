/*
 * Paged counterpart of the data-bound list adapter: layouts picks a layout id per item and
 * position, that id is the view type, and createDataBoundViewHolder inflates it. binder then fills
 * the binding with the item and the one before it. Every holder is its own lifecycle owner,
 * resumed only while attached, so LiveData in a row update only while it is on screen.
 */
package com.renmetix.androidcore.android

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

/**
 * Paged variant of DataBoundRecyclerAdapter. Placeholders reach layouts as null and are not bound.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
class DataBoundPagedRecyclerAdapter<I : Any, B : ViewDataBinding>(
    private val binder: (B, I, I?) -> Unit,
    private val layouts: (I, Int) -> Int,
    itemCallback: DiffUtil.ItemCallback<I>,
) : PagedListAdapter<I, DataBoundViewHolder<B>>(itemCallback) {

    var pagedItems: PagedList<I>?
        get() = currentList
        set(value) = submitList(value)

    override fun getItemViewType(position: Int): Int = layouts(getItem(position) as I, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<B> =
        createDataBoundViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: DataBoundViewHolder<B>, position: Int) {
        // A placeholder row stays as it was last bound; the previous item passed to binder can
        // itself be a null placeholder.
        val item = getItem(position) ?: return
        binder(holder.binding, item, if (position > 0) getItem(position - 1) else null)
        holder.binding.executePendingBindings()
    }

    override fun onViewAttachedToWindow(holder: DataBoundViewHolder<B>) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewDetachedFromWindow(holder: DataBoundViewHolder<B>) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }
}
