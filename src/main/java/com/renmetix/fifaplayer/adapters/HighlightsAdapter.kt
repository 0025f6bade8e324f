/*
 * Lists goal events as rows showing a scorer's name and the minute. The caller chooses the row
 * layout through layout, so any layout passed in must contain player_name and minute views. The
 * ViewHolder looks these views up once when it is created, and onBindViewHolder then fills them
 * from the GoalEvent at that position.
 */
package com.renmetix.fifaplayer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.engine.i18n.capitalize
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.player.GoalEvent
import java.util.Locale

class HighlightsAdapter(
    val context: Context?,
    data: List<GoalEvent>,
    val layout: Int
) : RecyclerView.Adapter<HighlightsAdapter.ViewHolder>() {

    private val mData: List<GoalEvent>
    private val mInflater: LayoutInflater

    init {
        this.mInflater = LayoutInflater.from(context)
        this.mData = data
    }


    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }


    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(layout, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the TextViews in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val goalEvent: GoalEvent = mData[position]

        // The shirt name is first lowercased under the root locale, so this step does not depend
        // on the device locale. The imported capitalize is then applied with the default locale.
        holder.playerName.text = goalEvent.personShirtName.lowercase(
            Locale.ROOT).capitalize(Locale.getDefault())

        // The minute is followed by an apostrophe, e.g. 45 shows as "45'".
        holder.minute.text = "${goalEvent.displayMinute}'"
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var playerName: TextView = itemView.findViewById(R.id.player_name)
        var minute: TextView = itemView.findViewById(R.id.minute)
    }

}
