/*
 * Each style change, and each change of width, runs applyLayout. applyLayout picks a layout
 * manager for the layout type, sets the column or row count, swaps in a new spacing decoration and
 * may set edge padding. The width change runs later through post rather than inside onSizeChanged.
 * Column layouts keep their current manager when they can and change only its span count. Span
 * sizes come from the cell at each position, looked up through the adapter.
 */
package com.renmetix.androidcore.grid

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.BR
import com.renmetix.androidcore.android.dpToPx
import com.renmetix.androidcore.android.screenDensity
import com.renmetix.androidcore.grid.styling.GridSpacingDecoration
import com.renmetix.androidcore.grid.styling.GridStyle

/**
 * RecyclerView of cells laid out by a GridStyle: columns that fit the width (at least
 * minimumWidthForColumn dp each, at most maximumNumberOfColumns), horizontal rows for bars and
 * carousels, or a reversed list.
 */
abstract class GridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var style: GridStyle? = null
        set(value) {
            field = value
            applyLayout()
        }

    private var numberOfColumns = 0

    /** The spacing decoration that applyLayout added last; other decorations stay. */
    private var spacing: GridSpacingDecoration? = null

    init {
        applyLayout()
    }

    open fun getDefaultLayoutType(): GridLayoutType = GridLayoutType.COLUMNS

    /**
     * A reversed view stays reversed; otherwise the style decides.
     */
    private val layoutType: GridLayoutType
        get() = getDefaultLayoutType().takeIf { it == GridLayoutType.REVERSED_LINEAR }
            ?: style?.layoutType ?: getDefaultLayoutType()

    /**
     * Binds the cell and its style; previous is the cell before it in the list.
     */
    open fun setCellItem(binding: ViewDataBinding, item: CellItem, previous: CellItem? = null) {
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.style, item.style)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            post { applyLayout() }
        }
    }

    private fun columnsForWidth(style: GridStyle?): Int {
        style ?: return 1
        // Example: a width of 1080 px at density 3 is 360 dp, and with minimumWidthForColumn 160
        // that gives 2 columns. The result is clamped to 1..maximumNumberOfColumns, whose floor of
        // 1 keeps the range valid. Before layout the width is 0, giving 1 column.
        val widthDp = width / screenDensity
        val columns = if (widthDp > 0) (widthDp / style.minimumWidthForColumn).toInt() else 1
        return columns.coerceIn(1, style.maximumNumberOfColumns.coerceAtLeast(1))
    }

    private fun applyLayout() {
        val style = this.style
        val type = layoutType
        when (type) {
            GridLayoutType.REVERSED_LINEAR -> {
                numberOfColumns = 1
                if ((layoutManager as? LinearLayoutManager)?.reverseLayout != true) {
                    layoutManager = LinearLayoutManager(context, VERTICAL, true)
                }
            }
            GridLayoutType.BAR, GridLayoutType.CAROUSEL -> {
                // Bars and carousels scroll sideways, so numberOfColumns counts rows here, at
                // least 1. A new manager is built on every call.
                numberOfColumns = style?.numberOfRows?.coerceAtLeast(1) ?: 1
                layoutManager = GridLayoutManager(context, numberOfColumns, HORIZONTAL, false)
            }
            else -> {
                val columns = columnsForWidth(style)
                val manager = layoutManager as? GridLayoutManager
                // A manager that is missing, horizontal or reversed is replaced with a new
                // vertical one that carries the span lookup. Otherwise only spanCount changes, and
                // the existing lookup stays.
                if (manager == null || manager.orientation != VERTICAL || manager.reverseLayout) {
                    layoutManager = GridLayoutManager(context, columns).also { it.spanSizeLookup = spanSizes(it) }
                } else {
                    manager.spanCount = columns
                }
                numberOfColumns = columns
            }
        }
        style ?: return
        isVerticalScrollBarEnabled = style.showScrollIndicator
        isHorizontalScrollBarEnabled = style.showScrollIndicator
        // The previous spacing is removed before the new one is added, so repeated calls never
        // stack decorations. The new decoration reads numberOfColumns, which must already be set
        // above.
        spacing?.let { removeItemDecoration(it) }
        spacing = GridSpacingDecoration(dpToPx(style.verticalGap), dpToPx(style.horizontalGap), style, numberOfColumns)
            .also { addItemDecoration(it) }
        // Edge padding is set only for vertical grids with more than one column. A single column
        // or a sideways row keeps whatever padding it already had.
        if (numberOfColumns > 1 && type != GridLayoutType.BAR && type != GridLayoutType.CAROUSEL) {
            clipToPadding = false
            setPadding(dpToPx(style.leftEdgePadding), dpToPx(style.topEdgePadding), dpToPx(style.rightEdgePadding), dpToPx(style.bottomEdgePadding))
        }
    }

    /**
     * Full-span cells take the whole row; others their preferred span for the column width.
     */
    private fun spanSizes(manager: GridLayoutManager) = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val cell = cellAt(position) ?: return 1
            val columns = manager.spanCount
            if (cell.preferFullSpan) return columns
            // Example: a width of 1080 px at density 3 with 3 columns gives a column width of 120
            // dp, and before layout the width is null. The preferred span is clamped to
            // 1..columns, so a cell never asks for more than a row holds.
            val columnWidth = if (width > 0) width / screenDensity / columns else null
            return cell.preferredColumnSpanForColumnWidth(columnWidth).coerceIn(1, columns)
        }
    }

    /**
     * Only the two data-bound adapters are read. Any other adapter, or a position past the list,
     * gives null, and the cell takes a span of 1.
     */
    private fun cellAt(position: Int): CellItem? = when (val adapter = adapter) {
        is com.renmetix.androidcore.android.DataBoundRecyclerAdapter<*, *> -> adapter.items.getOrNull(position) as? CellItem
        is com.renmetix.androidcore.android.DataBoundPagedRecyclerAdapter<*, *> -> adapter.pagedItems?.getOrNull(position) as? CellItem
        else -> null
    }
}
