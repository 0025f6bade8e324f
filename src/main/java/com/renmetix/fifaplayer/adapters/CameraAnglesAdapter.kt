package com.renmetix.fifaplayer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.player.CameraAngle

/**
 * Shows camera angles as rows with exactly one row highlighted. selectedPos starts at 0, so the
 * first angle appears selected before any click; an empty list simply matches no row.
 */
class CameraAnglesAdapter(
    context: Context?,
    private val mData: List<CameraAngle>
) :
    RecyclerView.Adapter<CameraAnglesAdapter.ViewHolder?>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mClickListener: CameraClickListener? = null


    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }


    private var selectedPos = 0

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.camera_angle_cell, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the TextView in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val angle: CameraAngle = mData[position]
        holder.cameraAngleLabel.text = angle.label
        // Set the item as selected if the position matches the selected position
        holder.itemView.isSelected = selectedPos == position
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var cameraAngleLabel: TextView = itemView.findViewById(R.id.cameraAngleLabel)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * The listener is told about the click first. Only after that does the highlight move to
         * the clicked row.
         */
        override fun onClick(view: View?) {
            if (mClickListener != null) mClickListener!!.onCameraClick(
                view,
                absoluteAdapterPosition
            )
            // Update the selected position and notify the adapter
            notifyItemChanged(selectedPos)
            selectedPos = absoluteAdapterPosition
            notifyItemChanged(selectedPos)
        }
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: CameraClickListener?) {
        this.mClickListener = itemClickListener
    }

    // callback for clicks on a row
    interface CameraClickListener {
        fun onCameraClick(view: View?, position: Int)
    }

}
