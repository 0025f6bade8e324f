/*
 * Shows article cell items in a vertical RecyclerView whose first row uses a top layout and the
 * rest a normal layout. Setting articles feeds the binding adapter. Setting style reconfigures the
 * scroll bar, spacing decoration and padding. The two setters are independent, so either may come
 * first. Each bound row receives the item and the item's own style, not this view's style.
 */
package com.renmetix.androidcore.engine.inserts.articles

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.BR
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.DataBoundRecyclerAdapter
import com.renmetix.androidcore.android.bindingRecyclerAdapter
import com.renmetix.androidcore.android.dpToPx
import com.renmetix.androidcore.grid.article.ArticleCellItem
import com.renmetix.androidcore.grid.styling.GridSpacingDecoration
import com.renmetix.androidcore.grid.styling.GridStyle

class ArticlesBricksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    private var _style: ArticlesBricksStyle? = null
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    private val adapter: DataBoundRecyclerAdapter<ArticleCellItem, ViewDataBinding> = bindingRecyclerAdapter<ArticleCellItem, ViewDataBinding> {
        binder { binding, item, _ ->
            this@ArticlesBricksView.setArticleCellItem(binding, item)
        }
        // Position 0 picks the top layout, so three articles render one top cell and two normal
        // cells.
        layouts { _, i -> if (i == 0) R.layout.cell_bricks_item_top else R.layout.cell_bricks_item_normal }
        // Rows match by article id, and their contents count as changed when the two articles
        // compare unequal.
        areItemsTheSame { old, new -> old.article.id == new.article.id }
        areContentsTheSame { old, new -> old.article == new.article }
    }
    init {
        setLayoutManager(layoutManager)
        setAdapter(adapter)
    }

    var articles: List<ArticleCellItem>?
        get() = adapter.items
        set(value) {
            // Null is stored as an empty list, which clears the rows.
            adapter.items = value ?: emptyList()
        }

    var style: ArticlesBricksStyle?
        get() = _style
        set(value) {
            _style = value
            // Assigning null leaves the last applied scroll bar, spacing and padding in place.
            if (value != null) {
                updateStyle(value)
            }
        }

    private fun updateStyle(style: GridStyle) {
        isVerticalScrollBarEnabled = style.showScrollIndicator
        this.setItemDecoration(GridSpacingDecoration(dpToPx(style.verticalGap), dpToPx(style.horizontalGap), style))
        // When this flag is set, no padding is applied here and the view keeps whatever padding it
        // already had.
        if (!style.omitEdgePaddingForSingleColumn) {
            setPadding(
                dpToPx(style.leftEdgePadding),
                dpToPx(style.topEdgePadding),
                dpToPx(style.rightEdgePadding),
                dpToPx(style.bottomEdgePadding)
            )
        }
    }

    /**
     * Clearing first keeps repeated style assignments from stacking spacing decorations on each
     * other.
     */
    private fun setItemDecoration(itemDecoration: ItemDecoration) {
        clearItemDecorations()
        addItemDecoration(itemDecoration)
    }

    private fun clearItemDecorations() {
        for (i in 0 until itemDecorationCount) {
            removeItemDecorationAt(i)
        }
    }

    // Binding variable ids for the cell item and its style
    private fun setArticleCellItem(binding: ViewDataBinding, item: ArticleCellItem) {
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.style, item.style)
    }
}
