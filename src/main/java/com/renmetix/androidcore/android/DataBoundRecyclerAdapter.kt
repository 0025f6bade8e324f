/*
 * ListAdapter whose rows are data bindings; assigning items submits the list, which is diffed with
 * itemCallback. The layout id that layouts returns for an item and position is also the view type,
 * so onCreateViewHolder can inflate it directly. Holders move between CREATED and RESUMED as they
 * attach and detach, so LiveData bound in a row only deliver while it is on screen.
 */
package com.renmetix.androidcore.android

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * List adapter whose rows are data bindings; binder gets each item and the one before it.
 */
class DataBoundRecyclerAdapter<I : Any, B : ViewDataBinding>(
    private val binder: (B, I, I?) -> Unit,
    private val layouts: (I, Int) -> Int,
    itemCallback: DiffUtil.ItemCallback<I>,
) : ListAdapter<I, DataBoundViewHolder<B>>(itemCallback) {

    var items: List<I>
        get() = currentList
        set(value) = submitList(value)

    override fun getItemViewType(position: Int): Int = layouts(getItem(position), position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<B> =
        createDataBoundViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: DataBoundViewHolder<B>, position: Int) {
        // binder receives the item before this one so a row can be bound relative to its
        // neighbour; position 0 gets null.
        binder(holder.binding, getItem(position), if (position > 0) getItem(position - 1) else null)
        // Applying the bindings now, rather than on the next frame, keeps a recycled row from
        // briefly showing the previous item's values.
        holder.binding.executePendingBindings()
    }

    override fun onViewAttachedToWindow(holder: DataBoundViewHolder<B>) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewDetachedFromWindow(holder: DataBoundViewHolder<B>) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }
}

/**
 * Inflates the layout as a binding whose LiveData follow the holder's lifecycle.
 */
internal fun <B : ViewDataBinding> createDataBoundViewHolder(parent: ViewGroup, layoutId: Int): DataBoundViewHolder<B> {
    val binding: B = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
    val holder = DataBoundViewHolder(binding)
    // LiveData observers are active only from STARTED on, so a fresh holder at CREATED receives
    // nothing until onViewAttachedToWindow resumes it.
    binding.lifecycleOwner = holder
    holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    return holder
}
