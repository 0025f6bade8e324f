/*
 * Collects the lambdas that describe a data-bound list, then turns them into either a plain or a
 * paged data-bound adapter. Callers set the binder and both comparison functions before building,
 * while layouts is optional. Both build functions wrap the two comparisons in a
 * DiffUtil.ItemCallback in the same way.
 */
package com.renmetix.androidcore.android

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

class AdapterBuilder<I : Any, B : ViewDataBinding> {
    /**
     * Read when a build function runs, so building without calling binder first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binder: (B, I, I?) -> Unit
    /**
     * Maps every item to 0 until one of the layouts overloads replaces it.
     */
    private var layouts: (I, Int) -> Int = { _, _ -> 0 }

    private lateinit var areItemsTheSame: (I, I) -> Boolean
    private lateinit var areContentsTheSame: (I, I) -> Boolean

    fun binder(function: (B, I, I?) -> Unit) {
        this.binder = function
    }

    /**
     * The single-argument form ignores the Int, so the chosen layout depends on the item alone.
     */
    fun layouts(function: (I) -> Int) {
        this.layouts = { item, _ -> function(item) }
    }

    fun layouts(function: (I, Int) -> Int) {
        this.layouts = function
    }

    fun areItemsTheSame(function: (I, I) -> Boolean) {
        this.areItemsTheSame = function
    }

    fun areContentsTheSame(function: (I, I) -> Boolean) {
        this.areContentsTheSame = function
    }

    internal fun build(): DataBoundRecyclerAdapter<I, B> {
        // The callback reads the comparison fields each time DiffUtil calls it, so a missing
        // comparison fails only at the first diff, and setter calls made after build still change
        // how the built adapter diffs.
        val itemCallback = object : DiffUtil.ItemCallback<I>() {
            override fun areItemsTheSame(oldItem: I, newItem: I): Boolean {
                return this@AdapterBuilder.areItemsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: I, newItem: I): Boolean {
                return this@AdapterBuilder.areContentsTheSame(oldItem, newItem)
            }
        }

        return DataBoundRecyclerAdapter(
            binder = binder,
            layouts = layouts,
            itemCallback = itemCallback,
        )
    }

    internal fun buildAsPagedAdapter(): DataBoundPagedRecyclerAdapter<I, B> {
        val itemCallback = object : DiffUtil.ItemCallback<I>() {
            override fun areItemsTheSame(oldItem: I, newItem: I): Boolean {
                return this@AdapterBuilder.areItemsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: I, newItem: I): Boolean {
                return this@AdapterBuilder.areContentsTheSame(oldItem, newItem)
            }
        }

        return DataBoundPagedRecyclerAdapter(
            binder = binder,
            layouts = layouts,
            itemCallback = itemCallback,
        )
    }
}
