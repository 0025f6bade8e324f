/*
 * Builds a vertical stack: the silhouette is added once in init, then setData appends one inflated
 * cell per non-null count beneath it, in the fixed label order.
 */
package com.renmetix.fifaplayer.view.widgets

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.databinding.CellTrackingBinding
import com.renmetix.fifaplayer.json.player.GoalkeeperData
import com.renmetix.fifaplayer.json.player.Match

/**
 * The goalkeeper widget: the goalkeeper silhouette above one row per save count that the data has,
 * all saves first, then by body part.
 */
class GoalkeeperWidget(context: Context, match: Match?) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        addView(ImageView(context).apply { setImageResource(R.drawable.goalkeeper_silhuete) })
    }

    /**
     * Only appends rows: a second call adds another set of cells under the first and removes
     * nothing.
     */
    fun setData(data: GoalkeeperData) {
        listOf(
            "Saves" to data.saves,
            "With feet" to data.savesWithFeet,
            "With hands" to data.savesWithHands,
            "With head" to data.savesWithHead,
            "With lower body" to data.savesWithLowerBody,
            "With upper body" to data.savesWithUpperBody,
        ).forEach { (label, count) ->
            if (count == null) return@forEach
            // Inflating with attachToRoot true adds the cell to this layout at once; its value
            // view takes the count and its key view the label.
            CellTrackingBinding.inflate(LayoutInflater.from(context), this, true).apply {
                value.text = count.toString()
                key.text = label
            }
        }
    }
}
