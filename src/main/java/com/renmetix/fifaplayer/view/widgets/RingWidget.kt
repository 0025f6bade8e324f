/*
 * Shows a list of Rings items as a two-column grid whose cells come from RingsAdapter, passing
 * openVideoCallback to the adapter.
 */
package com.renmetix.fifaplayer.view.widgets

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.fifaplayer.adapters.RingsAdapter
import com.renmetix.fifaplayer.json.player.Event
import com.renmetix.fifaplayer.json.player.Rings
import com.renmetix.fifaplayer.utils.getGridManagerLastRowCenter

class RingWidget(context: Context) : RecyclerView(context) {

    var openVideoCallback: ((List<Event>) -> Unit)? = null

    init {
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The adapter receives the callback's value at this moment, so openVideoCallback must be set
     * before this call. A null list leaves the current layout manager and adapter as they are.
     */
    fun setData(data: List<Rings>?) {
        if (data != null) {
            this.layoutManager = getGridManagerLastRowCenter(
                ctx = context,
                spanCount = 2,
                itemsCount = data.size,
                orientation = VERTICAL,
                reverseLayout = false,
                canScroll = false
            )
            val adapter = RingsAdapter(context, openVideoCallback)
            adapter.dataList = data
            this.adapter = adapter
        }
    }
}
