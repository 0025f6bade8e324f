/*
 * Holds a data binding in a RecyclerView view holder that is also a LifecycleOwner; the holder
 * never moves its public registry, so other code must.
 */
package com.renmetix.androidcore.android

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

class DataBoundViewHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding
        .root), LifecycleOwner {

    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: LifecycleRegistry
        get() = lifecycleRegistry
}
