/*
 * Displays an in-memory list of cell items through a data-bound adapter, binding each cell with
 * the inherited setCellItem and taking its layout from the item. Assigning cells replaces the
 * adapter's list. The adapter is given the items' own identity and content comparisons, and change
 * animations are turned off.
 */
package com.renmetix.androidcore.grid

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.SimpleItemAnimator
import com.renmetix.androidcore.android.DataBoundRecyclerAdapter
import com.renmetix.androidcore.android.bindingRecyclerAdapter

class StandardGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    private val adapter: DataBoundRecyclerAdapter<CellItem, ViewDataBinding>

    var cells: List<CellItem>?
        get() = this.adapter.items
        set(value) {
            // A null value is stored as an empty list, so the adapter is never handed null.
            this.adapter.items = value ?: emptyList()
        }

    init {
        // Set up and add the adapter.
        this.adapter = bindingRecyclerAdapter {
            // The position argument is dropped here, whereas the paged view passes it on to
            // setCellItem.
            binder { binding, item, _ ->
                this@StandardGridView.setCellItem(binding, item)
            }

            // This view has no placeholder fallback, so a null item throws here.
            layouts { item ->
                item!!.layoutResource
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
}
