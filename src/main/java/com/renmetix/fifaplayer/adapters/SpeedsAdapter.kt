/*
 * Renders each Speed entry as one row of a horizontal stacked bar chart, using the
 * horizontal_stacked_bar layout. A row shows the entry's label, its total distance in kilometres,
 * and three bar segments for in-possession, out-of-possession and dead-ball distance. Segment
 * widths are scaled against the entry with the largest total, so that entry's bar fills the usable
 * screen width. Every bind recomputes that maximum across the whole list.
 */
package com.renmetix.fifaplayer.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.player.Speed

class SpeedsAdapter(val context: Context?, private val mData: List<Speed>) : RecyclerView.Adapter<SpeedsAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var speedLabel: TextView = itemView.findViewById(R.id.speed_label)
        var eventSubtotal: TextView = itemView.findViewById(R.id.speed_subtotal)
        var inPossession: View = itemView.findViewById(R.id.in_possession)
        var outPossession: View = itemView.findViewById(R.id.out_possession)
        var outOfPlay: View = itemView.findViewById(R.id.out_of_play)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.horizontal_stacked_bar, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val speed = mData[position]
        holder.speedLabel.text = speed.label
        // Sums the three distances and divides by 1000: for example, 1200 + 800 + 400 = 2400 gives
        // 2.4, which is shown as "2.4 km".
        val eventTotal: Double = (speed.distDeadBall + speed.distInPossession + speed.distOutPossession) / 1000  // in kilometers
        holder.eventSubtotal.text = String.format("%.1f km", eventTotal)
        val widthDp: Float = 45F
        // Converts the fixed 45dp margin to pixels, so the bar width is the screen width minus
        // that margin.
        val widthPixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, context?.resources?.displayMetrics)
        // This is null when there is no context, and then the bar widths are left unchanged.
        val widthItem : Float? = context?.resources?.displayMetrics?.widthPixels?.toFloat()?.minus(widthPixel)

        // Bars are scaled relative to the entry with the largest total distance
        val maxEvent = mData.maxByOrNull {
            // The largest total across all entries sets the scale, so the entry with that total
            // has segments that add up to the full widthItem.
            it.distDeadBall + it.distInPossession + it.distOutPossession
        }
        if (maxEvent != null) {

            if (widthItem != null) {
                val maxEventValue = maxEvent.distDeadBall + maxEvent.distInPossession + maxEvent.distOutPossession
                // For example, with a largest total of 4000, an in-possession distance of 1000 and
                // a widthItem of 1000px, the segment is 0.25 × 1000 = 250px.
                holder.inPossession.layoutParams.width = ((speed.distInPossession / maxEventValue) * widthItem).toInt()
                // Changing layoutParams in place does not trigger a layout pass, so requestLayout
                // is needed for the new width to show.
                holder.inPossession.requestLayout()
                holder.outPossession.layoutParams.width = ((speed.distOutPossession/ maxEventValue) * widthItem).toInt()
                holder.outPossession.requestLayout()
                holder.outOfPlay.layoutParams.width = ((speed.distDeadBall / maxEventValue) * widthItem).toInt()
                holder.outOfPlay.requestLayout()
            }
        }

    }

    override fun getItemCount(): Int {
        return mData.size
    }

}
