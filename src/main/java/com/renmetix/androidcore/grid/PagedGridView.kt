/*
 * Displays a paged list of cell items through a data-bound paged adapter, binding each cell with
 * the inherited setCellItem and choosing its layout from the item, or a placeholder layout for a
 * slot with no item. A caller that calls onNewItemInserted before the next cells assignment gets
 * one posted scroll, either to the top or to the last item. Change animations are turned off.
 */
package com.renmetix.androidcore.grid

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedList
import androidx.recyclerview.widget.SimpleItemAnimator
import com.renmetix.androidcore.android.DataBoundPagedRecyclerAdapter
import com.renmetix.androidcore.android.pagedBindingRecyclerAdapter

open class PagedGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    private lateinit var adapter: DataBoundPagedRecyclerAdapter<CellItem, ViewDataBinding>

    var cells: PagedList<CellItem>?
        get() = this.adapter.pagedItems
        set(value) {
            this.adapter.pagedItems = value

            // The flag is cleared on this assignment, so later assignments leave the position
            // alone until onNewItemInserted is called again.
            if (this.scrollOnNextSet) {
                this.scrollOnNextSet = false

                // Posting runs the scroll after the setter returns, not in the middle of the
                // adapter update.
                post {
                    if (!this.scrollToBottom) {
                        this.scrollToTop()
                    } else {
                        value?.let {
                            // With 10 items this scrolls to position 9. With a null list there is
                            // no scroll.
                            this.scrollToPosition(it.size - 1)
                        }
                    }
                }
            }
        }

    /**
     * Set by onNewItemInserted and cleared by the next cells assignment.
     */
    private var scrollOnNextSet: Boolean = false
    private var scrollToBottom: Boolean = false

    init {
        // Set up and add the adapter.
        this.adapter = pagedBindingRecyclerAdapter {
            binder { binding, item, parentPosition ->
                this@PagedGridView.setCellItem(binding, item, parentPosition)
            }

            // An unloaded paged slot has a null item, so it gets the default placeholder layout.
            layouts { item ->
                item?.layoutResource ?: CellItem.defaultPlaceholderLayoutResource
            }

            areItemsTheSame { oldItem, newItem ->
                oldItem.areItemsTheSame(newItem)
            }

            areContentsTheSame { oldItem, newItem ->
                oldItem.areContentsTheSame(newItem)
            }
        }

        this.setAdapter(this.adapter)

        // Disable change animations.
        (this.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    // Methods

    open fun scrollToTop() {
        // Open for subclasses. It scrolls at once and again after 200 milliseconds.
        this.scrollToPosition(0)

        // Scroll to the top one more time after a short delay.
        postDelayed({
            this.scrollToPosition(0)
        }, 200)
    }

    /**
     * This only records the request, and nothing scrolls until cells is next set. The default of
     * false scrolls to the top.
     */
    fun onNewItemInserted(scrollToBottom: Boolean = false) {
        this.scrollToBottom = scrollToBottom
        this.scrollOnNextSet = true
    }
}
