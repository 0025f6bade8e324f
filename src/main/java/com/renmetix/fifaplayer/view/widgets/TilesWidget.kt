/*
 * Shows tiles as a fixed grid that fills the parent's width and never scrolls itself. Each setData
 * call rebuilds the layout manager and adapter, so set openVideoCallback before setData for the
 * adapter to receive it.
 */
package com.renmetix.fifaplayer.view.widgets

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.fifaplayer.adapters.DisciplinaryStatisticsAdapter
import com.renmetix.fifaplayer.json.player.Event
import com.renmetix.fifaplayer.json.player.Tile

class TilesWidget(
    context: Context
) : RecyclerView(context) {

    var openVideoCallback: ((events: List<Event>) -> Unit)? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun setData(data: List<Tile>?) {
        // Exactly four tiles give four columns; any other count, including null, gives three.
        val columnsCount = if (data?.size == 4) 4 else 3
        layoutManager = object : GridLayoutManager(context, columnsCount) {
            override fun canScrollVertically(): Boolean = false
            override fun canScrollHorizontally(): Boolean = false
        }
        // Passes the callback's current value; reassigning it later leaves this adapter unchanged.
        adapter = DisciplinaryStatisticsAdapter(openVideoCallback, data)
    }
}
