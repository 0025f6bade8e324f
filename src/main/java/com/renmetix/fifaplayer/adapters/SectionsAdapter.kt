/*
 * Turns a list of match sections into RecyclerView rows, one per section, each with an optional
 * title and a vertical stack of widget views built from that section's widgets. Data enters only
 * through updateData, which replaces the whole list. Binding reads the shared match, playerInfo,
 * view model and tournament flag. Taps on the created widgets are forwarded to the adapter's
 * showTrackingDetails and openVideo properties, which are looked up only when a tap happens.
 */
package com.renmetix.fifaplayer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.android.dpToPx
import com.renmetix.fifaplayer.content.FifaPlayerViewModel
import com.renmetix.fifaplayer.databinding.ItemSectionBinding
import com.renmetix.fifaplayer.json.match.SectionBallPossession
import com.renmetix.fifaplayer.json.match.SectionGoalkeeper
import com.renmetix.fifaplayer.json.match.SectionPenaltyShootout
import com.renmetix.fifaplayer.json.match.SectionPitch
import com.renmetix.fifaplayer.json.match.SectionRadar
import com.renmetix.fifaplayer.json.match.SectionRings
import com.renmetix.fifaplayer.json.match.SectionTiles
import com.renmetix.fifaplayer.json.match.SectionTracking
import com.renmetix.fifaplayer.json.match.Sections
import com.renmetix.fifaplayer.json.match.Widgets
import com.renmetix.fifaplayer.json.player.Event
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.json.player.PlayerInfo
import com.renmetix.fifaplayer.json.player.Speed
import com.renmetix.fifaplayer.view.PlayerTeamSwitchView
import com.renmetix.fifaplayer.view.widgets.GoalkeeperWidget
import com.renmetix.fifaplayer.view.widgets.PitchWidget
import com.renmetix.fifaplayer.view.widgets.RingWidget
import com.renmetix.fifaplayer.view.widgets.RingsWidgetLegend
import com.renmetix.fifaplayer.view.widgets.TilesWidget
import com.renmetix.fifaplayer.view.widgets.TrackingWidget
import com.renmetix.fifaplayer.view.widgets.radar.RadarWidget

/**
 * When isTournament is true (it defaults to false), title margins are zeroed at bind time and the
 * rings widget gets no top margin.
 */
class SectionsAdapter(
    private val match: Match?,
    private val playerInfo: PlayerInfo?,
    private val isTournament: Boolean = false
) :
    RecyclerView.Adapter<SectionsAdapter.ViewHolder>() {

    /**
     * Read on every pitch widget bind; when null, the pitch is not treated as a team section and
     * no current section is passed to it.
     */
    var fifaPlayerViewModel: FifaPlayerViewModel? = null

    /**
     * Each forwarding lambda below reads this property when invoked, so assigning it after binding
     * still takes effect; null makes the tap do nothing.
     */
    var showTrackingDetails: ((List<Speed>) -> Unit)? = null
    var openVideo: ((events: List<Event>) -> Unit)? = null

    /**
     * The adapter owns this list and only updateData changes it, so later changes to a caller's
     * list do not alter what is shown.
     */
    private val sections: MutableList<Sections> = arrayListOf()

    class ViewHolder(binding: ItemSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        var title: TextView = binding.title
        var titleSection: LinearLayout = binding.titleSection
        var widgetContainer: LinearLayout = binding.widgetContainer
        var top: ConstraintLayout = binding.topOfSections
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ViewHolder(it) }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = sections[position]
        // A blank label hides both the title text and its surrounding section; otherwise only the
        // title is made visible and filled in.
        if (section.label.isEmpty() || section.label.isBlank()) {
            holder.title.visibility = View.GONE
            holder.titleSection.visibility = View.GONE
        } else {
            holder.title.visibility = View.VISIBLE
            holder.title.text = section.label
        }

        if (isTournament) {
            // The cast requires titleSection's layout params to be ConstraintLayout.LayoutParams,
            // otherwise a ClassCastException is thrown; the params are reassigned so the zeroed
            // margins are applied.
            val params = (holder.titleSection.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = 0
                topMargin = 0
            }
            holder.titleSection.layoutParams = params
        }

        // Flags the container as having transient state, which RecyclerView checks before
        // recycling the row; widgets are then appended in the section's order.
        holder.widgetContainer.setHasTransientState(true)
        for (widget in section.widgets)
            holder.itemView.context.addWidgetToView(
                holder.widgetContainer,
                widget,
                match, section.label
            )
    }

    private fun Context.addWidgetToView(
        widgetContainer: LinearLayout,
        widget: Widgets,
        match: Match?, label: String
    ) {
        // Each widget type maps to one view, except rings, which add a legend as a second view;
        // ball possession and penalty shootout add nothing.
        when (widget) {
            is SectionRadar -> {
                val view = RadarWidget(this)
                view.setData(widget.data)
                widgetContainer.addView(view)
            }
            is SectionTracking -> {
                val view = TrackingWidget(this)
                view.setData(widget.data)
                view.showTrackingDetailsCallback = { this@SectionsAdapter.showTrackingDetails?.invoke(it) }
                view.setMarginTop()
                widgetContainer.addView(view)
            }
            is SectionPitch -> {
                val view = PitchWidget(this)
                // True only when a view model exists and its current section is Team.
                view.isTeamSection = fifaPlayerViewModel?.currentSection == PlayerTeamSwitchView.SwitchType.Team
                // Without a match the pitch is still added, but setData is never called.
                match?.let {
                    view.setData(
                        widget.data.overlays,
                        it,
                        playerInfo, label, fifaPlayerViewModel?.currentSection
                    )
                }
                view.openVideoCallback = { this@SectionsAdapter.openVideo?.invoke(it) }
                view.setMarginTop()
                widgetContainer.addView(view)
            }
            is SectionRings -> {
                val view = RingWidget(this)
                view.openVideoCallback = { this@SectionsAdapter.openVideo?.invoke(it) }
                view.setData(widget.data.rings)
                // In tournament mode the ring keeps its default layout params; the legend below
                // gets the margin either way.
                if(!isTournament)
                view.setMarginTop()
                widgetContainer.addView(view)

                val legend = RingsWidgetLegend(this)
                legend.setData(widget.data.rings)
                legend.setMarginTop()
                widgetContainer.addView(legend)
            }
            is SectionTiles -> {
                val view = TilesWidget(this)
                view.openVideoCallback = { this@SectionsAdapter.openVideo?.invoke(it) }
                view.setData(widget.data.tiles)
                view.setMarginTop()
                widgetContainer.addView(view)
            }
            is SectionBallPossession -> {
            }
            is SectionPenaltyShootout -> {
            }
            is SectionGoalkeeper -> {
                val view = GoalkeeperWidget(this, match)
                view.setData(widget.data)
                view.setMarginTop()
                widgetContainer.addView(view)
            }
        }
    }

    /**
     * Replaces any existing layout params with full width, wrap-content height and a 20 dp top
     * margin converted to pixels by dpToPx.
     */
    private fun View.setMarginTop() {
        val param = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        param.topMargin = dpToPx(20)
        layoutParams = param
    }

    override fun getItemCount() = sections.size

    /**
     * Null clears the list and leaves zero rows; notifyDataSetChanged makes every visible row
     * rebind, because no per-item diff is computed.
     */
    fun updateData(sections: List<Sections>?) {
        this.sections.clear()
        sections?.let {
            this.sections.addAll(it)
        }
        notifyDataSetChanged()
    }
}
