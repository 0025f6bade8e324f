/*
 * Lets a RecyclerView row be swiped to the left and paints a coloured background with a tinted
 * icon behind the row while it moves. ItemTouchHelper asks getSwipeDirs whether a row may be
 * swiped, calls onChildDraw on each frame of the gesture, and calls onSwiped once the swipe
 * completes, which hands off to onSwipedCallback. Rows whose view tag is "swipeDisabled" are
 * turned away at all three points. Both drawables are built lazily on first use and reused, with
 * their bounds reset on every frame from dX.
 */
package com.renmetix.androidcore.grid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.renmetix.androidcore.engine.styling.Icon

class SwipeActionHandler(
    private val icon: Icon,
    private val context: Context,
    private val iconColor: Int = Color.WHITE,
    private val backgroundColor: Int,
    val onSwipedCallback: (viewHolder: RecyclerView.ViewHolder, direction: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Loaded and tinted once, on first access. If load returns null, onChildDraw skips the
     * background and icon and only the default row movement happens.
     */
    private val iconDrawable: Drawable? by lazy {
        icon.imageResource.load(context)?.apply {
            setTint(iconColor)
        }
    }
    private val backgroundDrawable: ColorDrawable by lazy { ColorDrawable(backgroundColor) }
    private var backgroundCornerOffset = 0

    /**
     * Returning false means a drag never moves items; the drag directions passed to the
     * constructor are 0 anyway.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returning 0 disallows every swipe direction for this row; otherwise the base class
        // returns the LEFT direction set in the constructor.
        if (viewHolder.itemView.tag == "swipeDisabled") return 0
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val itemView = viewHolder.itemView
        if (itemView.tag == "swipeDisabled")
            return
        else
            onSwipedCallback(viewHolder, direction)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        if (itemView.tag == "swipeDisabled") {
            return
        }
        iconDrawable?.let {
            // Centres the icon vertically, and the same gap is used as its horizontal inset: with
            // a row height of 100 and an icon height of 24, the margin is 38.
            val iconMargin: Int = (itemView.height - it.intrinsicHeight) / 2
            val iconTop: Int = itemView.top + (itemView.height - it.intrinsicHeight) / 2
            val iconBottom: Int = iconTop + it.intrinsicHeight

            when {
                dX > 0 -> {
                    it.setBounds(
                        itemView.left + iconMargin + it.intrinsicWidth,
                        iconTop,
                        itemView.left + iconMargin,
                        iconBottom
                    )
                    backgroundDrawable.setBounds(
                        itemView.left, itemView.top,
                        itemView.left + dX.toInt() + backgroundCornerOffset,
                        itemView.bottom
                    )
                }
                // Left swipe: the icon sits inset from the right edge (right - 38 - width to right
                // - 38 in the example above), and the background grows from the right edge by
                // |dX|.
                dX < 0 -> {
                    it.setBounds(
                        itemView.right - iconMargin - it.intrinsicWidth,
                        iconTop,
                        itemView.right - iconMargin,
                        iconBottom
                    )
                    backgroundDrawable.setBounds(
                        itemView.right + dX.toInt() - backgroundCornerOffset,
                        itemView.top,
                        itemView.right,
                        itemView.bottom
                    )
                }
                else -> backgroundDrawable.setBounds(0, 0, 0, 0)
            }

            backgroundDrawable.draw(c)
            it.draw(c)
        }
        // The base implementation moves the row by dX, so the background and icon drawn above stay
        // visible in the space it uncovers.
        super.onChildDraw(
            c, recyclerView, viewHolder, dX, dY, actionState,
            isCurrentlyActive
        )
    }

}
