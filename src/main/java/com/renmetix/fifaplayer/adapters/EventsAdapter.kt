package com.renmetix.fifaplayer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.player.Event

/**
 * Lists match events with one row highlighted. selectedPos starts at 0, so the first event appears
 * selected initially.
 */
class EventsAdapter(
    context: Context?,
    data: List<Event>
) :
    RecyclerView.Adapter<EventsAdapter.ViewHolder?>() {

    private val mData: List<Event> = data
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mClickListener: EventClickListener? = null


    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }

    private var selectedPos = 0

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.event_cell, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the TextViews in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event: Event = mData[position]

        // The minute gets a leading apostrophe, e.g. "45" shows as "'45". A null minute clears the
        // text.
        if (event.displayMinute != null) {
            holder.displayMinute.text = "'" + event.displayMinute
        } else {
            holder.displayMinute.text = ""
        }
        // Caption preference is label first, then name, then eventType as the last fallback.
        if (event.label != null) {
            holder.eventLabel.text = event.label
        } else if (event.name != null) {
            holder.eventLabel.text = event.name
        } else {
            holder.eventLabel.text = event.eventType
        }

        // GONE rather than INVISIBLE, so a row without a description takes no space.
        if (event.description != null) {
            holder.eventDescription.visibility = View.VISIBLE
            holder.eventDescription.text = event.description
        } else {
            holder.eventDescription.visibility = View.GONE
        }
        // Set the item as selected if the position matches the selected position
        holder.itemView.isSelected = selectedPos == position
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var displayMinute: TextView = itemView.findViewById(R.id.displayMinute)
        var eventLabel: TextView = itemView.findViewById(R.id.eventLabel)
        var eventDescription: TextView = itemView.findViewById(R.id.eventDescription)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * The listener is notified before the highlight moves to the tapped row.
         */
        override fun onClick(view: View?) {
            if (mClickListener != null) mClickListener!!.onEventClick(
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
    fun setClickListener(itemClickListener: EventClickListener?) {
        this.mClickListener = itemClickListener
    }

    // callback for clicks on a row
    interface EventClickListener {
        fun onEventClick(view: View?, position: Int)
    }

}
