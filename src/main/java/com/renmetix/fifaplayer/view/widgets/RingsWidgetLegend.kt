/*
 * Builds a color legend for the rings from the values present in the first Rings item. Its fill
 * paints use the same red, light blue, dark green and purple resources as the rings in RingView.
 */
package com.renmetix.fifaplayer.view.widgets

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.databinding.RingsWidgetBinding
import com.renmetix.fifaplayer.json.player.Rings
import com.renmetix.fifaplayer.view.LegendTab
import com.renmetix.fifaplayer.view.models.LegendModel

class RingsWidgetLegend(context: Context) : ConstraintLayout(context) {

    /**
     * The binding inflates its layout into this ConstraintLayout, and bottomLegend receives the
     * entries.
     */
    val binding = RingsWidgetBinding.inflate(LayoutInflater.from(context), this)

    private val paintFillRed = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.red)
    }

    private val paintFillBlue = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.lightBlue)
    }

    private val paintFillGreen = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.darkGreen)
    }

    private val paintFillPurple = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.purple)
    }

    fun setData(data: List<Rings>?) {
        // Only the first item's rings shape the legend. A null or empty list draws nothing.
        data?.firstOrNull()?.let { ring ->
            binding.bottomLegend.setLegendModels(getNormalList(ring), true)
        }
    }

    /**
     * personalValues adds "You" in blue and positionValue adds "Your Position" in red. Competition
     * together with team adds purple "Your Team" and then green "All". Competition alone adds
     * green "All". Team without competition adds purple "Your Team" if personalValues is absent,
     * and green "All" otherwise.
     */
    private fun getNormalList(rings: Rings): List<LegendModel> {
        return ArrayList<LegendModel>().apply {
            if (rings.personalValues != null) {
                add(LegendModel("You", paintFillBlue))
            }
            if (rings.positionValue != null) {
                add(LegendModel("Your Position", paintFillRed))
            }
            when {
                (rings.competitionValue != null && rings.teamValue != null) -> {
                    add(LegendModel("Your Team", paintFillPurple))
                }
                rings.competitionValue != null -> {
                    add(LegendModel("All", paintFillGreen))
                }
            }
            if (rings.teamValue != null) {
                add(
                    when {
                        rings.competitionValue == null && rings.personalValues == null ->
                            LegendModel("Your Team", paintFillPurple)
                        else -> LegendModel("All", paintFillGreen)
                    }
                )
            }
        }
    }
}
