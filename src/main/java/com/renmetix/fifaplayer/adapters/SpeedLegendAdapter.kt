/*
 * Builds a legend list for speed zones: each row shows a DonutValue's label next to a white circle
 * tinted with the colour at the same position in colors.
 */
package com.renmetix.fifaplayer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.android.applyTintColor
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.player.DonutValue

/**
 * colors is indexed by row position, so it needs at least as many entries as mData or binding
 * throws IndexOutOfBoundsException.
 */
class SpeedLegendAdapter(
    val context: Context?,
    private val mData: List<DonutValue>, private val colors: ArrayList<Int>
) :
    RecyclerView.Adapter<SpeedLegendAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.cell_speed_zones_legend, parent, false)
        return ViewHolder(view)
    }

    // binds the label and tinted colour circle in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = mData[position]
        holder.speedLabel.text = value.label

        // With a null context no drawable is loaded and the image is cleared; otherwise a drawable
        // is fetched on every bind and tinted before display.
        val background = context?.let {
            ContextCompat.getDrawable(it, R.drawable.white_circle_background)
        }
        background?.applyTintColor(colors[position])
        holder.speedColor.setImageDrawable(background)
    }

    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }


    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder and reused on each bind.
         */
        var speedLabel: TextView = itemView.findViewById(R.id.speed_zone_label)
        var speedColor: ImageView = itemView.findViewById(R.id.color_legend)
    }

}
