/*
 * Shows Tile statistics as disciplinary cells, setting each row's value, label, icon, tint and
 * video button. The adapter holds an optional tile list and an optional callback that receives a
 * tile's events when its video icon is tapped. Each ViewHolder records the cell's default text
 * size, video icon visibility and border background when it is inflated, and every bind restores
 * those defaults where needed, because recycled holders still carry the previous row's state.
 */
package com.renmetix.fifaplayer.adapters

import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.databinding.DisciplinaryCellBinding
import com.renmetix.fifaplayer.json.player.Event
import com.renmetix.fifaplayer.json.player.Tile
import com.renmetix.fifaplayer.utils.DataUtils

class DisciplinaryStatisticsAdapter(
    openVideo: ((List<Event>) -> Unit)?,
    dataList: List<Tile>?,
) : RecyclerView.Adapter<DisciplinaryStatisticsAdapter.ViewHolder>() {
    private var openVideo: ((List<Event>) -> Unit)? = openVideo
    private val dataList = dataList

    class ViewHolder(binding: DisciplinaryCellBinding) : RecyclerView.ViewHolder(binding.root) {
        var statisticValue: TextView
        var statisticKey: TextView
        var videoIcon: ImageView
        var border: ConstraintLayout
        var statIcon: ImageView
        /**
         * These values come from the freshly inflated layout. textSize is read in pixels, which is
         * why the reset below applies it with COMPLEX_UNIT_PX.
         */
        val defaultValueTextSize = binding.statisticValue.textSize
        val defaultVideoIconVisibility = binding.videoIcon.visibility
        val defaultBorderBackground = binding.statisticBorder.background


        init {
            statisticValue = binding.statisticValue
            statisticKey = binding.statisticKey
            videoIcon = binding.videoIcon
            border = binding.statisticBorder
            statIcon = binding.statIcon
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DisciplinaryCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When dataList is null, getItemCount returns 0, so no rows are bound.
        val item = dataList?.get(position)

        item?.let {
            var valueStr = DataUtils.getTileValue(it.valueType, it.value)

            // Values longer than four characters get a fixed size of 20, which setTextSize(Float)
            // reads as sp. Shorter values get the layout default back.
            if (valueStr.length > 4) {
                val layoutParams =  ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(0, 10, 0, 0)
                holder.statisticValue.textSize = 20f
            } else {
                holder.statisticValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultValueTextSize)
            }
            holder.statisticValue.text = valueStr
            holder.statisticKey.text = it.label

            // Spaces are stripped before the icon lookup, so "Yellow Cards" and "YellowCards" give
            // the same key. A null type or an unmapped key leaves the icon empty.
            val iconId = it.statisticType?.trim()?.replace(" ", "")?.let { t -> DataUtils.mapStatTypeToIcon(t) }
            if (iconId != null) holder.statIcon.setImageResource(iconId) else holder.statIcon.setImageDrawable(null)

            // Only tiles with events get a tap handler, a visible video icon and the white border.
            // The else branch clears the handler and restores the defaults, so a recycled cell
            // does not keep them.
            if (!it.events.isNullOrEmpty()) {
                holder.videoIcon.setOnClickListener {
                    openVideo?.let { video -> video(item.events.orEmpty()) }
                }
                holder.videoIcon.visibility = View.VISIBLE
                holder.border.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.white_border)
            } else {
                holder.videoIcon.setOnClickListener(null)
                holder.videoIcon.visibility = holder.defaultVideoIconVisibility
                holder.border.background = holder.defaultBorderBackground
            }

            // Any non-null type other than the three red-card types gets its icon tinted with
            // yellowBg. The red-card types and a null type have the filter cleared.
            if (it.statisticType != null && !(it.statisticType == "RedCards" || it.statisticType == "DirectRedCards" || it.statisticType == "IndirectRedCards")) {
                holder.statIcon.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.yellowBg), PorterDuff.Mode.MULTIPLY);
                holder.statIcon.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.yellowBg), PorterDuff.Mode.SRC_IN);
            } else {
                holder.statIcon.clearColorFilter()
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }
}
