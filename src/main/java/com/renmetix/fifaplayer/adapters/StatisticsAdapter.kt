/*
 * Fills bordered cells with statistics, showing a formatted value beside a key. Each value is
 * taken from the first non-null of value, sum and average. It is then formatted through DataUtils
 * according to valueType, or rounded to a whole number for other types. The label is used as the
 * key when present, and the name otherwise.
 */
package com.renmetix.fifaplayer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.player.Statistic
import com.renmetix.fifaplayer.utils.DataUtils

import java.text.DecimalFormat

class StatisticsAdapter(var context: Context): RecyclerView.Adapter<StatisticsAdapter.ViewHolder>() {

    /**
     * Starts empty. Callers replace it directly and must notify the adapter themselves, because
     * nothing here does.
     */
    internal var dataList: List<Statistic> = emptyList()
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var statisticValue: TextView = itemView.findViewById(R.id.statistic_value)
        var statisticKey: TextView = itemView.findViewById(R.id.statistic_key)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_with_border, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]

        // Uses the first non-null of value, then sum, then average.
        val value = item.value ?: item.sum ?: item.average
        // Pattern "0" formats with no decimals, so 12.6 is shown as "13".
        val decimalFormat = DecimalFormat("0")
        when (item.valueType) {
            "Duration" -> holder.statisticValue.text = DataUtils.getDuration(value)
            "Speed" -> holder.statisticValue.text = DataUtils.getSpeed(value)
            "Distance" -> holder.statisticValue.text = DataUtils.getDistance(value)
            "Percentage" -> holder.statisticValue.text = DataUtils.getPercentage(value)
            else -> {
                // This branch prefers sum over the value chosen above: with a value of 3.4 and a
                // sum of 10, it shows "10".
                val rounded = decimalFormat.format(item.sum ?: value)
                holder.statisticValue.text = rounded
            }
        }
        // Falls back to the raw name when no display label is provided.
        if (item.label != null) {
            holder.statisticKey.text = item.label
        } else {
            holder.statisticKey.text = item.name
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
