package com.renmetix.fifaplayer.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * An [RecyclerView.ItemDecoration] that spaces between a certain number of columns by 
 * a [spacingPx] amount.
 *
 * The drawback of this implementation is that it takes no margins into account and calculates all
 * based on the layout.
 *
 * @param gridSize The number of columns of the [GridLayoutManager]
 * @param spacingPx The space in pixels
 */
class GridItemOffsetDecoration constructor(private val gridSize: Int, private var spacingPx: Int) : RecyclerView.ItemDecoration() {
    /**
     * This state carries between calls, so it relies on getItemOffsets running in adapter order
     * across a row.
     */
    private var needLeftSpacing = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // cellWidth - itemWidth is each cell's share of the gaps. With width 300, gridSize 3 and
        // spacing 30: cell 100, item 80, share 20.
        val cellWidth: Int = parent.width / gridSize
        val itemWidth: Int = (parent.width - spacingPx * (gridSize - 1)) / gridSize

        val childPosition = parent.getChildAdapterPosition(view)
        // The first row gets no top spacing.
        if (childPosition < gridSize) {
            outRect.top = 0
        } else {
            outRect.top = spacingPx
        }

        // In a 3-column example, the first column gets right 20, the last gets left 20, and the
        // middle gets 10 on each side. Each cell gives up 20, so all items are 80 px wide.
        if (childPosition % gridSize == 0) {
            outRect.left = 0
            outRect.right = (cellWidth - itemWidth)
            needLeftSpacing = true
        } else if ((childPosition + 1) % gridSize == 0) {
            needLeftSpacing = false
            outRect.right = 0
            outRect.left = (cellWidth - itemWidth)
        } else if (needLeftSpacing) {
            needLeftSpacing = false
            outRect.left = spacingPx - (cellWidth - itemWidth)
            if ((childPosition + 2) % gridSize == 0) {
                outRect.right = spacingPx - (cellWidth - itemWidth)
            } else {
                outRect.right = spacingPx / 2
            }
        } else if ((childPosition + 2) % gridSize == 0) {
            needLeftSpacing = false
            outRect.left = spacingPx / 2
            outRect.right = spacingPx - (cellWidth - itemWidth)
        } else {
            needLeftSpacing = false
            outRect.left = spacingPx / 2
            outRect.right = spacingPx / 2
        }
        outRect.bottom = 0
    }
}
