// Stand-in for com.reddit.indicatorfastscroll's FastScrollerView (no registry serves the library): a column of
// index letters for a RecyclerView; touching one reports it with its first adapter position.
package com.reddit.indicatorfastscroll

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class FastScrollerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface ItemIndicatorSelectedCallback {
        fun onItemIndicatorSelected(indicator: FastScrollItemIndicator, indicatorCenterY: Int, itemPosition: Int)
    }

    val itemIndicatorSelectedCallbacks: MutableList<ItemIndicatorSelectedCallback> = ArrayList()
    internal val touchEndListeners: MutableList<() -> Unit> = ArrayList()
    var textColor: ColorStateList? = null
        set(value) {
            field = value
            bindItems()
        }
    private var useDefaultScroller = true
    private var recyclerView: RecyclerView? = null
    private var getItemIndicator: (Int) -> FastScrollItemIndicator? = { null }
    private var items: List<Pair<FastScrollItemIndicator, Int>> = emptyList()
    private var selected = -1

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /** Indicators are read again whenever the list lays out (so after each adapter change). */
    fun setupWithRecyclerView(recyclerView: RecyclerView, getItemIndicator: (Int) -> FastScrollItemIndicator?) {
        this.recyclerView = recyclerView
        this.getItemIndicator = getItemIndicator
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateItemIndicators() }
        updateItemIndicators()
    }

    /** When false, selecting an indicator only calls the callbacks and doesn't scroll the list. */
    fun setUseDefaultScroller(useDefaultScroller: Boolean) {
        this.useDefaultScroller = useDefaultScroller
    }

    private fun updateItemIndicators() {
        val count = recyclerView?.adapter?.itemCount ?: 0
        val list = (0 until count).mapNotNull { pos -> getItemIndicator(pos)?.let { it to pos } }.distinctBy { it.first }
        if (list != items) {
            items = list
            post { bindItems() }
        }
    }

    /**
     * Each indicator gets its own plain TextView with only textColor applied, where the library
     * also applies its text appearance and padding and draws icon indicators as images.
     */
    private fun bindItems() {
        removeAllViews()
        for ((indicator, _) in items) {
            addView(TextView(context).apply {
                text = (indicator as FastScrollItemIndicator.Text).text
                gravity = Gravity.CENTER
                textColor?.let { setTextColor(it) }
            })
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (childCount == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = (0 until childCount).minByOrNull { abs(getChildAt(it).run { top + height / 2 } - event.y) }!!
                if (index != selected && index < items.size) select(index)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selected = -1
                touchEndListeners.forEach { it() }
            }
        }
        return true
    }

    private fun select(index: Int) {
        selected = index
        val (indicator, position) = items[index]
        val centerY = getChildAt(index).run { top + height / 2 }
        if (useDefaultScroller) recyclerView?.scrollToPosition(position)
        itemIndicatorSelectedCallbacks.toList().forEach { it.onItemIndicatorSelected(indicator, centerY, position) }
    }
}
