/*
 * Shows ring charts, each card with a title, subtitle, animated RingView and an optional videos
 * button. The count and binding read dataList directly. Every card's width is fixed to half the
 * RecyclerView's measured width, taken when a holder is created. The videos button passes an
 * item's events to openVideo.
 */
package com.renmetix.fifaplayer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.fifaplayer.databinding.RingsLayoutBinding
import com.renmetix.fifaplayer.json.player.Event
import com.renmetix.fifaplayer.json.player.Rings
import com.renmetix.fifaplayer.view.CircleTextButton
import com.renmetix.fifaplayer.view.widgets.RingView

class RingsAdapter(context: Context, private var openVideo: ((events: List<Event>) -> Unit)?) : RecyclerView.Adapter<RingsAdapter.ViewHolder>() {

    var context: Context = context
    private var myWidth = 0
    var dataList: List<Rings> = listOf()

    class ViewHolder(binding: RingsLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        var title: TextView = binding.title
        var subtitle: TextView = binding.subtitle
        var ringView: RingView = binding.rings
        var videos: CircleTextButton = binding.chartVideos
        var content: ConstraintLayout = binding.content

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RingsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        myWidth = parent.measuredWidth/2
        return ViewHolder(binding)

    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Setting the width on every bind keeps recycled holders at the current half width; for
        // example, a 1080 px list gives 540 px cards.
        val params = holder.content.layoutParams as ConstraintLayout.LayoutParams
        params.width = myWidth
        holder.content.layoutParams = params

        holder.ringView.setData(dataList[position])
        // The progress animation restarts each time a holder is bound, including when it scrolls
        // back into view.
        holder.ringView.animateProgress()
        holder.title.text = dataList[position].label
        holder.subtitle.text = dataList[position].subtitle

        if (!dataList[position].events.isNullOrEmpty()) {

            // At click time the listener re-checks both events and openVideo before passing the
            // item's event list to the callback.
            holder.videos.setOnClickListener {
                if (dataList[position].events != null && openVideo != null) {
                    openVideo?.let { it1 -> dataList[position].events?.let { it2 -> it1(it2) } }
                }
            }
            holder.videos.visibility = View.VISIBLE
        } else {
            // Clearing the listener stops a recycled holder from opening another item's videos.
            holder.videos.setOnClickListener(null)
            holder.videos.visibility = View.GONE
        }
    }
}
