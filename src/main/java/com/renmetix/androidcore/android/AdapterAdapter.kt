/*
 * Wraps an existing RecyclerView adapter and passes every overridden adapter call to it unchanged,
 * including observer registration. Subclasses extend it to replace selected callbacks while the
 * wrapped adapter still creates, binds and counts the items. Because registration is forwarded, a
 * RecyclerView attached to the wrapper listens on the wrapped adapter's observable.
 */
package com.renmetix.androidcore.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The wrapped adapter is kept for the wrapper's whole life, and the view types, ids and counts
 * that RecyclerView sees are exactly the wrapped adapter's.
 */
abstract class AdapterAdapter(private val original: RecyclerView.Adapter<RecyclerView.ViewHolder>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return original.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        original.onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        original.onBindViewHolder(holder, position, payloads)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        original.unregisterAdapterDataObserver(observer)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        original.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        original.onViewDetachedFromWindow(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        original.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        original.onDetachedFromRecyclerView(recyclerView)
    }

    override fun getItemCount(): Int {
        return original.itemCount
    }

    override fun getItemId(position: Int): Long {
        return original.getItemId(position)
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        original.setHasStableIds(hasStableIds)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return original.onFailedToRecycleView(holder)
    }

    override fun getItemViewType(position: Int): Int {
        return original.getItemViewType(position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        original.onViewRecycled(holder)
    }

    /**
     * Observers are registered on the wrapped adapter, so change notifications must be raised on
     * it; the wrapper's own notify methods reach no observer registered through this method.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        original.registerAdapterDataObserver(observer)
    }

    /**
     * Equality, hash and string form all come from the wrapped adapter, so a wrapper hashes the
     * same as the adapter it wraps.
     */
    override fun equals(other: Any?): Boolean {
        return original.equals(other)
    }

    override fun hashCode(): Int {
        return original.hashCode()
    }

    override fun toString(): String {
        return original.toString()
    }
}
