/*
 * Sets RecyclerView item offsets for grids and lists from raw pixel gaps and GridStyle paddings,
 * which are converted with dpToPx. getItemOffsets first reads the span index and span count from a
 * grid or staggered grid layout manager, then works out the item's row from its position. Grids
 * that scroll horizontally set left and right from the row and top and bottom from the column.
 * Other grids set top and bottom from first or last row, and left and right from the view's tag or
 * a single-column setting.
 */
package com.renmetix.androidcore.grid.styling

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.renmetix.androidcore.android.dpToPx

class GridSpacingDecoration(
    private val verticalGap: Int,
    private val horizontalGap: Int,
    private val style: GridStyle,
    private val numberOfColumns: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This pair shadows the constructor's numberOfColumns, so plain numberOfColumns below
        // means the layout manager's span count and this.numberOfColumns means the constructor
        // value; other layout managers give column 1 of 1.
        val (column, numberOfColumns) = when (parent.layoutManager) {
            is StaggeredGridLayoutManager -> {
                // The when branch has already checked the manager type, so the view's params are
                // assumed to be of the matching LayoutParams class.
                val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                layoutParams.spanIndex to (parent.layoutManager as StaggeredGridLayoutManager).spanCount
            }
            is GridLayoutManager -> {
                val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
                layoutParams.spanIndex to (parent.layoutManager as GridLayoutManager).spanCount
            }
            else -> 1 to 1
        }

        val itemCount = state.itemCount

        val position = parent.getChildLayoutPosition(view)

        // Only the constructor value of 1 counts items as rows; otherwise 7 items in 2 columns
        // give (7 + 1) / 2 = 4 rows.
        val numberOfRows = when {
            this.numberOfColumns == 1 -> itemCount
            else -> (itemCount + numberOfColumns - 1) / numberOfColumns
        } //(16+2)/3 = 6 rows

        // Assumes items fill spans in position order, e.g. position 7 with 3 spans gives row 2.
        val row = position / numberOfColumns  //row starts from 0

        val top: Int
        val bottom: Int
        val left: Int
        val right: Int

        // Add spacing for horizontal grids, which are scrolling horizontally!
        if (parent.layoutManager?.canScrollHorizontally() == true) {
            val edgePadding = when {
                // The first row gets the style's left padding, in pixels, only when
                // style.omitEdgePadding is true; otherwise its left edge is 0.
                row == 0 -> if (style.omitEdgePadding) dpToPx(view, style.leftEdgePadding) else 0
                else -> verticalGap / 2
            }
            left = edgePadding
            // Each span gets half a gap per side, so neighbours add up to one horizontalGap, while
            // the first and last spans get a full gap on the outer side.
            top = if (column == 0) horizontalGap else horizontalGap / 2

            val edgePaddingRight = when {
                // This is the last row, e.g. 7 items in 2 spans gives (7 - 1) / 2 = 3.
                row == (itemCount - 1) / numberOfColumns -> if (style.omitEdgePadding) dpToPx(view, style.rightEdgePadding) else 0
                else -> verticalGap / 2
            }
            right = edgePaddingRight
            bottom = if (column == numberOfColumns - 1) horizontalGap else horizontalGap / 2
        } else {
            // In a grid that doesn't scroll horizontally, only include edge padding if the view isn't tagged to omit it!
            when {
                row == 0 -> {
                    // The first-row branch is checked before the last-row one, so in a single-row
                    // grid only the top can be zeroed and the bottom keeps half a gap.
                    top = if (view.tag == "omitEdgePadding" || (this.numberOfColumns == 1 && style.omitEdgePaddingForSingleColumn)) 0 else verticalGap / 2
                    bottom = verticalGap / 2
                }
                row == numberOfRows - 1 -> {
                    top = verticalGap / 2
                    bottom = if (view.tag == "omitEdgePadding" || (this.numberOfColumns == 1 && style.omitEdgePaddingForSingleColumn)) 0 else verticalGap / 2
                }
                else -> {
                    top = verticalGap / 2
                    bottom = verticalGap / 2
                }
            }
            when {
                // A tagged view, or a single-column grid with the style flag set, sits flush with
                // no side offsets.
                view.tag == "omitEdgePadding" || (this.numberOfColumns == 1 && style.omitEdgePaddingForSingleColumn) -> {
                    left = 0
                    right = 0
                }
                this.numberOfColumns == 1 -> {
                    // Use larger padding for grids that are in fact lists
                    left = dpToPx(view, style.leftEdgePadding)
                    right = dpToPx(view, style.rightEdgePadding)
                }
                else -> {
                    // Inner gaps add up to one horizontalGap, but the outer sides of the grid only
                    // get half.
                    left = horizontalGap / 2
                    right = horizontalGap / 2
                }
            }
        }

        // Rect.set takes left, top, right, bottom in that order.
        outRect.set(left, top, right, bottom)
    }

}
