/*
 * Backs a ViewPager2 fragment adapter with a PagedList. Submitted lists go to an
 * AsyncPagedListDiffer, which posts item changes back to this adapter. Item count and fragment
 * creation read from the differ. Subclasses build each page from its position and possibly-null
 * item.
 */
package com.renmetix.androidcore.android

import androidx.fragment.app.Fragment
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class FragmentStatePagedAdapter<T : Any>(fragment: Fragment, diffCallback: DiffUtil.ItemCallback<T>) :
        FragmentStateAdapter(fragment) {

    private val asyncDifferConfig: AsyncDifferConfig<T>

    private val mDiffer: AsyncPagedListDiffer<T>

    var list: PagedList<T>?
        get() = mDiffer.currentList
        set(pagedList) {
            // Notify once when the first non-empty list is submitted
            val initialLoad = list == null || list!!.isEmpty()
            mDiffer.submitList(pagedList)
            if (initialLoad) {
                onInitialLoad()
            }
        }

    override fun getItemCount(): Int {
        return mDiffer.itemCount
    }

    init {
        asyncDifferConfig = AsyncDifferConfig.Builder(diffCallback).build()
        mDiffer = AsyncPagedListDiffer(AdapterListUpdateCallback(this), asyncDifferConfig)
    }

    abstract fun createFragment(position: Int, item: T?): Fragment

    override fun createFragment(position: Int): Fragment {
        // The item is null for a placeholder that has not loaded yet.
        return createFragment(position, mDiffer.getItem(position))
    }

    abstract fun onInitialLoad()
}
