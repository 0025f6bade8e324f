/*
 * Fills tracking cells with key/value pairs from a list of TextItem. Duration, Speed, Distance and
 * Percentage values are formatted through DataUtils. Any other type is shown as the value's plain
 * string form, with no rounding. The key is the item's label when present, and its key otherwise.
 */
package com.renmetix.fifaplayer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.player.TextItem
import com.renmetix.fifaplayer.utils.DataUtils

class TrackingAdapter(var context: Context): RecyclerView.Adapter<TrackingAdapter.ViewHolder>() {

    /**
     * Publicly replaceable list that starts empty. Assigning a new list does not refresh the view
     * unless the caller notifies the adapter.
     */
    var dataList: List<TextItem> = emptyList()
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var trackingValue: TextView = itemView.findViewById(R.id.value)
        var trackingKey: TextView = itemView.findViewById(R.id.key)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_tracking, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        when (item.valueType) {
            "Duration" -> holder.trackingValue.text = DataUtils.getDuration(item.value)
            "Speed" -> holder.trackingValue.text = DataUtils.getSpeed(item.value)
            "Distance" -> holder.trackingValue.text = DataUtils.getDistance(item.value)
            "Percentage" -> holder.trackingValue.text = DataUtils.getPercentage(item.value)
            else -> {
                // Unlike StatisticsAdapter, other types are not rounded here, so a value of 12.6
                // is shown as "12.6".
                holder.trackingValue.text = item.value.toString()
            }
        }
        // Prefers the display label and falls back to the raw key when the label is null.
        if (item.label != null) {
            holder.trackingKey.text = item.label
        } else {
            holder.trackingKey.text = item.key
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
