/*
 * Shows a list of TopStats as statistic cells, each with a value, an icon and a label. The list
 * lives in dataList and is swapped through setDataList. onCreateViewHolder inflates
 * cell_statistic, and onBindViewHolder fills a row from the item at its position; the row count is
 * the list size.
 */
package com.renmetix.fifaplayer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.player.TopStats
import com.renmetix.fifaplayer.utils.DataUtils

class CardItemsAdapter(var context: Context) : RecyclerView.Adapter<CardItemsAdapter.ViewHolder>() {

    var dataList: List<TopStats> = emptyList()

    /**
     * Replaces the list without any notify call, so rows already on screen keep their old content
     * until the adapter is told to refresh.
     */
    internal fun setDataList(dataList: List<TopStats>) {
        this.dataList = dataList
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var statisticValue: TextView = itemView.findViewById(R.id.statistic_value)
        var statisticKey: TextView = itemView.findViewById(R.id.statistic_key)
        var statIcon: ImageView = itemView.findViewById(R.id.stat_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_statistic, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val topStats = dataList[position]
        holder.statisticValue.text = topStats.valueToDisplay
        // When the key maps to no icon, the image view is cleared.
        DataUtils.mapStatTypeToIcon(topStats.key)?.let {
            holder.statIcon.setImageResource(
                it)
        } ?: holder.statIcon.setImageDrawable(null)
        // The label is shown when it is present; a null label falls back to the raw key.
        topStats.label?.let { holder.statisticKey.text = it } ?: run { holder.statisticKey.text = topStats.key }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
