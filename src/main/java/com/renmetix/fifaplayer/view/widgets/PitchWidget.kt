/*
 * Builds a card that shows one or more match overlays (heatmap, final-third entries, pass matrix,
 * goal attempts, line breaks, challenges, referee fouls) in one shared container, with tabs to
 * switch between them. setData turns each Overlay into a list of PitchWidgetModel entries stored
 * in displayOverlays under the overlay's label. It creates the overlay views, adds them to
 * overlayContainer, and builds side tabs when there are several entries and top tabs when an entry
 * has several models. The tab listeners look models up again in displayOverlays and call
 * setVisibleOverlay, which shows one view and applies the model's visibility flags, and then
 * showFlags, which loads team flags with Glide. The heatmap state (layers, heatmapPhase,
 * isInPossession) is shared by the top-tab listener and the vertical-tab callback, so setData must
 * run before any tab is used.
 */
package com.renmetix.fifaplayer.view.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.databinding.WidgetPitchBinding
import com.renmetix.fifaplayer.json.match.overlay.Layers
import com.renmetix.fifaplayer.json.match.overlay.type.HeatmapPhase
import com.renmetix.fifaplayer.json.match.overlay.type.HeatmapPossesion
import com.renmetix.fifaplayer.json.match.overlay.type.LegendData
import com.renmetix.fifaplayer.json.match.overlay.type.Overlay
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayChallenges
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayFinalThirdEntries
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayGoalAttempts
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayHeatmap
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayLineBreaks
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayPassMatrix
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayRefereeFouls
import com.renmetix.fifaplayer.json.match.overlay.type.UnknownOverlay
import com.renmetix.fifaplayer.json.player.Event
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.json.player.PlayerInfo
import com.renmetix.fifaplayer.utils.DataUtils
import com.renmetix.fifaplayer.view.PitchWidgetModel
import com.renmetix.fifaplayer.view.PlayerTeamSwitchView
import com.renmetix.fifaplayer.view.models.LegendModel
import com.renmetix.fifaplayer.view.overlays.ChallengesView
import com.renmetix.fifaplayer.view.overlays.FinalThirdEntriesView
import com.renmetix.fifaplayer.view.overlays.GoalAttemptsView
import com.renmetix.fifaplayer.view.overlays.LineBreaksView
import com.renmetix.fifaplayer.view.overlays.PassMatrixView
import com.renmetix.fifaplayer.view.overlays.PlayerHeatmapView
import com.renmetix.fifaplayer.view.overlays.RefereeWidget
import kotlin.properties.Delegates

/**
 * Sets its own layout params in init. isTeamSection must be set before setData, because setData
 * reads it while building the pass-matrix and line-breaks views.
 */
class PitchWidget(context: Context) : ConstraintLayout(context) {

    /**
     * Passing this as the parent attaches the inflated layout straight to this ConstraintLayout.
     * Every binding field is a child of this widget.
     */
    private val binding = WidgetPitchBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only from a post in setVisibleOverlay when it shows a view that is not a GoalFrameView,
     * and read when a GoalFrameView is shown. The notNull delegate throws IllegalStateException if
     * the value is read before it is set, so another overlay must have been laid out first.
     */
    private var pitchHeight by Delegates.notNull<Int>()

    /**
     * mutableMapOf keeps insertion order, so entries come out in overlay order. That order sets
     * the side-tab order, and the first entry supplies the initial title and subtitle. In each
     * list, the first model is the one shown by default, and any later models are top-tab
     * alternatives.
     */
    private val displayOverlays: MutableMap<String, List<PitchWidgetModel>> = mutableMapOf()
    /**
     * Holds the layers of the last heatmap overlay that had layers. Each lookup takes the first
     * layer whose phase equals heatmapPhase.key and whose inPossession equals the current filter.
     */
    private var layers: MutableList<Layers> = mutableListOf()
    /**
     * Assigned only when a heatmap overlay has layers. The top-tab listener and the vertical-tab
     * callback cast it to PlayerHeatmapView.
     */
    private lateinit var heatMapView: View
    private var passMatrixView: View? = null
    /**
     * Its key is compared with Layers.phase. It keeps its value across setData calls, because only
     * the vertical-tab callback changes it.
     */
    private var heatmapPhase = HeatmapPhase.FullTime
    /**
     * null selects the "all" layer, true the in-possession layer and false the out-of-possession
     * layer. It also survives setData calls and shapes the initial non-referee heatmap.
     */
    private var isInPossession: Boolean? = null
    var match: Match? = null
    /**
     * Kept so that tabListener can set the side legend again when the user returns to the
     * goal-attempts or challenges tab. Challenges and referee overlays overwrite the same legend
     * view while setData runs.
     */
    private var goalAttemptLegend = emptyList<LegendData>()
    private var challengesLegend = emptyList<LegendData>()
    /**
     * Starts false and is set to true after the first goal-attempts overlay. Later goal-attempts
     * models for a referee therefore get showTopTab = true. setData never resets it, so it stays
     * true for later calls on the same widget.
     */
    private var refereeAttemptsFlag = false
    private var firstAttemptsWidget = false
    /**
     * Holds the events of the last goal-attempts, challenges or referee overlay handled. It only
     * drives the video-button visibility of the goal-attempts and challenges models. Clicks look
     * events up in overlayVideoEvents instead.
     */
    private var videoEvents: List<Event>? = null
    /**
     * Events of each goal-attempts, challenges or referee-fouls view, keyed by the view.
     */
    private val overlayVideoEvents = mutableMapOf<View, List<Event>?>()
    /**
     * The away team's colour in the referee legend built by getRefereeLegendList.
     */
    private val paintFillRed = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.RED }
    /**
     * The home team's colour in the referee legend.
     */
    private val paintFillSaved = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.lightBlue)
    }

    var isTeamSection: Boolean = false

    /**
     * Called from the video button with the event list of the overlay currently visible. It is not
     * called when that overlay has no events.
     */
    var openVideoCallback: ((List<Event>) -> Unit)? = null

    init {

        // The card fills the parent's width, and its height follows its content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Handles the side tabs, whose tags are the displayOverlays keys set in setData. It switches
     * the heading, the visible overlay, the flags, the top tabs and the side legend to the first
     * model of the selected entry.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                displayOverlays[it.tag]?.firstOrNull()?.let { pitchWidgetModel ->
                    if (pitchWidgetModel.useTitle) {
                        binding.tvTitle.text = pitchWidgetModel.title
                    } else {
                        binding.tvTitle.text = pitchWidgetModel.label
                    }
                    binding.tvSubTitle.text = pitchWidgetModel.subTitle
                    // An empty or null subtitle hides the subtitle view, so no blank line is left.
                    binding.tvSubTitle.isVisible = !pitchWidgetModel.subTitle.isNullOrEmpty()
                    setVisibleOverlay(pitchWidgetModel)
                    showFlags(pitchWidgetModel)
                    // Rebuilds the top tabs from every model of the selected entry. An entry with
                    // a single model leaves the top tab bar empty.
                    setTopTabs(displayOverlays[it.tag].orEmpty())
                    // Makes the first top tab the selected one, so the top tab bar agrees with the
                    // first model just shown.
                    binding.topTabLayout.selectTab(binding.topTabLayout.getTabAt(0))
                    // Each of these views shares verticalLegendTab, so the legend is set again for
                    // the tab now selected. The last argument is true only when
                    // isHighPerformanceDataReady is exactly false; a null match or a null flag
                    // passes false.
                    when (pitchWidgetModel.view) {
                        is GoalAttemptsView -> {
                            binding.verticalLegendTab.setLegendData(
                                goalAttemptLegend,
                                false
                            )
                        }

                        is ChallengesView -> {
                            binding.verticalLegendTab.setLegendData(
                                challengesLegend,
                                true,
                                match?.isHighPerformanceDataReady == false
                            )
                        }

                        is RefereeWidget -> {
                            binding.verticalLegendTab.setLegendModels(
                                getRefereeLegendList(match),
                                false,
                                match?.isHighPerformanceDataReady == false
                            )
                        }
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Handles the top tabs, whose tags are model labels. Heatmap labels change the possession
     * filter. Any other label switches the visible overlay within the current entry.
     */
    private val topTabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // When the tab belongs to the "Heatmap" entry, it only changes the possession
            // filter and redraws the heatmap. The return skips the generic overlay switch below.
            displayOverlays["Heatmap"]?.let { pitchWidgetModelsList ->
                if (pitchWidgetModelsList.any { it.label == tab?.tag }) {
                    displayOverlays.entries.forEach { entry ->
                        entry.value.forEach { pitchWidgetModel ->
                            if (pitchWidgetModel.label == tab?.tag) {
                                // Maps the tab text to the filter. For example, the in-possession
                                // string sets true, and the "all" string sets null.
                                when (tab?.tag) {
                                    context.getString(R.string.heatmap_tab_all) -> {
                                        isInPossession = null
                                    }

                                    context.getString(R.string.heatmap_tab_in_possession) -> {
                                        isInPossession = true
                                    }

                                    context.getString(R.string.heatmap_tab_out_of_possession) -> {
                                        isInPossession = false
                                    }
                                }
                            }
                        }
                    }
                    // Picks the first layer matching both filters. For example, with phase
                    // FullTime and filter true, the first layer with phase FullTime.key and
                    // inPossession true is chosen. If none matches, null is passed to
                    // mapLayersToHeatmap.
                    val newLegend = layers.firstOrNull { it.inPossession == isInPossession && it.phase == heatmapPhase.key }
                    (heatMapView as PlayerHeatmapView).updateHeatmapData(DataUtils.mapLayersToHeatmap(newLegend?.value))
                    return
                }
            }
            // A model is switched only if its label matches the tab and its title equals the
            // heading shown. The goal-attempts pair, whose title is the overlay label shown as the
            // heading, meets this.
            displayOverlays.entries.forEach { entry ->
                entry.value.forEach { pitchWidgetModel ->
                    if (pitchWidgetModel.label == tab?.tag && binding.tvTitle.text == pitchWidgetModel.title) {
                        // Both branches set the side tab bar's top margin to 100 pixels.
                        if (pitchWidgetModel.view is GoalFrameView) {
                            binding.tabLayout.updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = 100 }
                        } else {
                            binding.tabLayout.updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = 100 }
                        }
                        setVisibleOverlay(pitchWidgetModel)
                        showFlags(pitchWidgetModel)
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Rebuilds the whole card from the overlays. label ("Defending" or "Attacking") picks which
     * flag is shown and whether the extra legend appears. currentSection set to Player hides the
     * line-breaks flag. A null or empty overlay list hides the card, but the rest still runs on an
     * empty map.
     */
    fun setData(
        overlays: List<Overlay>?,
        match: Match,
        playerInfo: PlayerInfo?,
        label: String,
        currentSection: PlayerTeamSwitchView.SwitchType?
    ) {
        this.match = match
        // Clears the previous entries and event lookups. layers, the legends and the flags are not
        // cleared here, so they keep their values until an overlay of the same kind replaces them.
        displayOverlays.clear()
        overlayVideoEvents.clear()
        // The player's team flag URL is compared with both team URLs to tell the player's side
        // from the opponent.
        val teamImageUrl = playerInfo?.teamImageUrl

            if (!(overlays.isNullOrEmpty())) {
                binding.root.visibility = View.VISIBLE
                overlays.forEach { overlay ->
                    if (overlay is OverlayHeatmap) {
                        // For a referee, the heatmap gets one model with an empty label and no top
                        // or side tabs. The initial layer always ignores the possession filter and
                        // uses inPossession == null.
                        if (playerInfo?.isReferee == true) {
                            overlay.data.layers?.let { data ->
                                layers.clear()
                                layers.addAll(data)
                                val initialLegend =
                                    layers.firstOrNull { it.inPossession == null && it.phase == heatmapPhase.key }
                                heatMapView = PlayerHeatmapView(context, match = match).apply {
                                    updateHeatmapData(
                                        DataUtils.mapLayersToHeatmap(
                                            data = initialLegend?.value
                                        )
                                    )
                                }
                                displayOverlays[overlay.data.label] = listOf(
                                    PitchWidgetModel(
                                        heatMapView,
                                        "",
                                        subTitle = overlay.data.subtitle,
                                        topTabVisibility = View.GONE,
                                        sideTabVisibility = View.GONE,
                                        infoButtonVisibility = if (overlay.data.explanationUrl != null) View.VISIBLE else View.GONE
                                    )
                                )
                            }
                        } else {
                            // Non-referee heatmaps get three models. Only the first carries the
                            // view. The other two have no view and exist so that their labels
                            // become top tabs, which topTabListener turns into possession filters.
                            val all = context.getString(R.string.heatmap_tab_all)
                            val inPossession = context.getString(R.string.heatmap_tab_in_possession)
                            val outOfPossession = context.getString(R.string.heatmap_tab_out_of_possession)
                            overlay.data.layers?.let { data ->
                                layers.clear()
                                layers.addAll(data)
                                val initialLegend =
                                    layers.firstOrNull { it.inPossession == isInPossession && it.phase == heatmapPhase.key }
                                heatMapView = PlayerHeatmapView(context, match = match).apply {
                                    updateHeatmapData(
                                        DataUtils.mapLayersToHeatmap(
                                            data = initialLegend?.value
                                        )
                                    )
                                }
                                displayOverlays[overlay.data.label] = listOf(
                                    PitchWidgetModel(
                                        heatMapView,
                                        all,
                                        subTitle = overlay.data.subtitle,
                                        topTabVisibility = View.VISIBLE,
                                        sideTabVisibility = View.VISIBLE,
                                        infoButtonVisibility = if (overlay.data.explanationUrl != null) View.VISIBLE else View.GONE
                                    ),
                                    PitchWidgetModel(
                                        null,
                                        inPossession,
                                        subTitle = overlay.data.subtitle,
                                        topTabVisibility = View.VISIBLE,
                                        sideTabVisibility = View.VISIBLE,
                                        infoButtonVisibility = if (overlay.data.explanationUrl != null) View.VISIBLE else View.GONE
                                    ),
                                    PitchWidgetModel(
                                        null,
                                        outOfPossession,
                                        subTitle = overlay.data.subtitle,
                                        topTabVisibility = View.VISIBLE,
                                        sideTabVisibility = View.VISIBLE,
                                        infoButtonVisibility = if (overlay.data.explanationUrl != null) View.VISIBLE else View.GONE
                                    )
                                )
                            }
                        }
                    } else if (overlay is OverlayFinalThirdEntries) {
                        // The extra legend is shown only when the section label is exactly
                        // "Defending".
                        val finalThirdEntriesView = FinalThirdEntriesView(context, match = match).apply {
                            updateFinalThirdEntriesData(
                                data = overlay.data,
                                match = match,
                                showExtraLegend = label == "Defending"
                            )
                        }
                        displayOverlays[overlay.data.label] = listOf(
                            PitchWidgetModel(
                                finalThirdEntriesView,
                                label = overlay.data.label,
                                subTitle = overlay.data.subtitle,
                                infoButtonVisibility = if (overlay.data.explanationUrl != null) View.VISIBLE else View.GONE,
                                bottomFlagUrl = if (label == "Defending" && playerInfo?.isReferee == false) {
                                    // Shows the team that is not the player's. For example, if
                                    // teamImageUrl equals the home URL, it differs from the away
                                    // URL, so the away flag is used. The flag requires isReferee
                                    // == false, so a null playerInfo shows none.
                                    if (teamImageUrl != match.awayTeamEdition.teamImageUrl) match.awayTeamEdition.teamImageUrl else match.homeTeamEdition.teamImageUrl
                                } else null,
                                topFlagUrl = if (label == "Attacking" && playerInfo?.isReferee == false) {
                                    // Shows the player's own team: the away flag when teamImageUrl
                                    // equals the away URL, otherwise the home flag.
                                    if (teamImageUrl == match.awayTeamEdition.teamImageUrl) match.awayTeamEdition.teamImageUrl else match.homeTeamEdition.teamImageUrl
                                } else null
                            )
                        )
                    } else if (overlay is OverlayPassMatrix) {
                        // Kept in a field so the team button's click handler can reach the view
                        // later. The callback lets the view show or hide the team button itself.
                        passMatrixView = PassMatrixView(context, match = match).apply {
                            updatePassMatrixData(
                                overlay.data.personPositions,
                                overlay.data.passMatrixValues,
                                overlay.data.personKey,
                                overlay.data.events,
                                playerInfo,
                                isTeamSection
                            ) {
                                binding.btnPassMatrixTeam.isVisible = it
                            }
                        }
                        displayOverlays[overlay.data.label] = listOf(
                            PitchWidgetModel(
                                passMatrixView,
                                overlay.data.label,
                                teamButtonVisibility = if ((passMatrixView as PassMatrixView).selectedPlayerKey == null) View.GONE else View.VISIBLE,
                                videoButton = if (overlay.data.events.isNullOrEmpty()) View.GONE else View.VISIBLE,
                                infoButtonVisibility = if (overlay.data.explanationUrl != null) View.VISIBLE else View.GONE,
                                subTitle = overlay.data.subtitle
                            )
                        )
                    } else if (overlay is OverlayGoalAttempts) {
                        // With null attempts no entry is added, but the two flags at the end of
                        // this branch are still set.
                        overlay.data.attempts?.let {
                            videoEvents = overlay.data.events
                            // Example: outcomes [goal, saved, null, goal] give the legend [goal,
                            // saved]. Nulls are dropped, and first-seen order is kept.
                            goalAttemptLegend = it
                                .mapNotNull { attempt -> attempt.outcome }
                                .distinct()
                            // Both legends are filled now. The side legend serves the origins
                            // view, and the bottom legend serves the destinations view.
                            binding.verticalLegendTab.setLegendData(goalAttemptLegend, false)
                            binding.bottomLegend.setLegendData(goalAttemptLegend, false)
                            val originsTag = context.getString(R.string.goal_attempts_tab_origins)
                            val destinationsTag = context.getString(R.string.goal_attempts_tab_destinations)
                            val goalAttemptsView = GoalAttemptsView(context, match = match).apply {
                                updateGoalAttemptsData(
                                    data = it,
                                    showExtraLegend = label == "Defending" && playerInfo?.isReferee != true
                                )
                            }
                            val goalFrameView = GoalFrameView(context).apply {
                                updateGoalFrameData(it)
                            }
                            // Both views map to the same events, so the video button works with
                            // either top tab visible.
                            overlayVideoEvents[goalAttemptsView] = overlay.data.events
                            overlayVideoEvents[goalFrameView] = overlay.data.events
                            displayOverlays[overlay.data.label] = listOf(
                                PitchWidgetModel(
                                    label = originsTag,
                                    title = overlay.data.label,
                                    view = goalAttemptsView,
                                    subTitle = overlay.data.subtitle,
                                    topTabVisibility = if (match.isHighPerformanceDataReady == true) View.VISIBLE else View.GONE,
                                    sideLegendVisibility = View.VISIBLE,
                                    infoButtonVisibility = if (overlay.data.explanationUrl != null) View.VISIBLE else View.GONE,
                                    useTitle = true,
                                    videoButton = if (videoEvents.isNullOrEmpty()) View.GONE else View.VISIBLE,
                                    bottomFlagUrl = if (label == "Defending" && playerInfo?.isReferee == false) {
                                        if (teamImageUrl != match.awayTeamEdition.teamImageUrl) match.awayTeamEdition.teamImageUrl else match.homeTeamEdition.teamImageUrl
                                    } else null,
                                    topFlagUrl = if (label == "Attacking" && playerInfo?.isReferee == false) {
                                        if (teamImageUrl == match.awayTeamEdition.teamImageUrl) match.awayTeamEdition.teamImageUrl else match.homeTeamEdition.teamImageUrl
                                    } else null,
                                    showTopTab = (playerInfo?.isReferee == true && refereeAttemptsFlag),
                                    isReferee = playerInfo?.isReferee == true,
                                    refereeFlagUrl = if (overlay.data.selectionEditionKey == match.homeTeamEdition.teamEditionKey) {
                                        match.homeTeamEdition.teamImageUrl
                                    } else {
                                        match.awayTeamEdition.teamImageUrl
                                    }
                                ),
                                PitchWidgetModel(
                                    label = destinationsTag,
                                    title = overlay.data.label,
                                    view = goalFrameView,
                                    topTabVisibility = if (match.isHighPerformanceDataReady == true) View.VISIBLE else View.GONE,
                                    bottomLegendVisibility = View.VISIBLE,
                                    useTitle = true,
                                    infoButtonVisibility = if (overlay.data.explanationUrl != null) View.VISIBLE else View.GONE,
                                    subTitle = overlay.data.subtitle,
                                    videoButton = if (videoEvents.isNullOrEmpty()) View.GONE else View.VISIBLE,
                                    showTopTab = (playerInfo?.isReferee == true && refereeAttemptsFlag),
                                    isReferee = playerInfo?.isReferee == true
                                )
                            )
                        }
                        firstAttemptsWidget = true
                        refereeAttemptsFlag = true
                    } else if (overlay is OverlayLineBreaks) {
                        val lineBreaksGridView = LineBreaksView(context, match = match).apply {
                            updateLineBreaksData(overlay.data, isTeamSection)
                        }
                        displayOverlays[overlay.data.label] = listOf(
                            PitchWidgetModel(
                                lineBreaksGridView,
                                overlay.data.label,
                                topFlagUrl = if (currentSection == PlayerTeamSwitchView.SwitchType.Player) null else if (overlay.data.selectionEditionKey == match.awayTeamEdition.teamEditionKey) match.awayTeamEdition.teamImageUrl else match.homeTeamEdition.teamImageUrl,
                                infoButtonVisibility = if (overlay.data.explanationUrl != null) View.VISIBLE else View.GONE,
                                blur = true,
                                subTitle = overlay.data.subtitle
                            )
                        )
                    } else if (overlay is OverlayChallenges) {
                        val challengesView = ChallengesView(context, match = match).apply {
                            updateChallengesData(overlay.data)
                        }
                        videoEvents = overlay.data.events
                        overlayVideoEvents[challengesView] = overlay.data.events
                        // Distinct challenge types come first, then distinct outcomes. For
                        // example, types [A, B, A] and outcomes [X, X] give [A, B, X].
                        challengesLegend =
                            overlay.data.challenges.map { challenge -> challenge.type }.distinct() + overlay.data.challenges.map { challenge -> challenge.outcome }
                                .distinct()
                        // The middle argument is true here and false for goal attempts.
                        // tabListener repeats the same arguments when the tab is selected again.
                        binding.verticalLegendTab.setLegendData(
                            challengesLegend,
                            true,
                            match.isHighPerformanceDataReady == false
                        )

                        displayOverlays[overlay.data.label] = listOf(
                            PitchWidgetModel(
                                challengesView,
                                overlay.data.label,
                                sideLegendVisibility = View.VISIBLE,
                                subTitle = overlay.data.subtitle,
                                infoButtonVisibility = if (overlay.data.explanationUrl != null) View.VISIBLE else View.GONE,
                                videoButton = if (videoEvents.isNullOrEmpty()) View.GONE else View.VISIBLE,
                                blur = true
                            )
                        )
                    } else if (overlay is OverlayRefereeFouls) {
                        // Shows fouls for both teams, so both flags are set: home at the top and
                        // away at the bottom, in the small image views.
                        val refereeWidget = RefereeWidget(context, match = match).apply {
                            updateFoulsData(overlay.data)
                        }
                        videoEvents = overlay.data.events
                        overlayVideoEvents[refereeWidget] = overlay.data.events
                        // The legend holds away and home names with their colours, whatever fouls
                        // the overlay holds.
                        binding.verticalLegendTab.setLegendModels(
                            getRefereeLegendList(match),
                            false,
                            match.isHighPerformanceDataReady == false
                        )
                        displayOverlays[overlay.data.label] = listOf(
                            PitchWidgetModel(
                                refereeWidget,
                                overlay.data.label,
                                sideLegendVisibility = View.VISIBLE,
                                subTitle = overlay.data.subtitle,
                                infoButtonVisibility = if (overlay.data.explanationUrl != null) View.VISIBLE else View.GONE,
                                topFlagUrl = match.homeTeamEdition.teamImageUrl,
                                bottomFlagUrl = match.awayTeamEdition.teamImageUrl,
                                showSmallFlag = true,
                                blur = true,
                                videoButton = if (overlay.data.events.isNullOrEmpty()) View.GONE else View.VISIBLE
                            )
                        )
                    } else if (overlay is UnknownOverlay) {
                        // Nothing
                    }
                }
            } else {
                binding.root.visibility = View.GONE
            }
            // Side tabs are shown only for two or more entries. tabListener is added again on
            // every such call. With one entry, the overlay area is attached under the subtitle,
            // because the side tab bar is hidden.
            if (displayOverlays.size > 1) {
                binding.tabLayout.isVisible = true
                binding.tabLayout.addOnTabSelectedListener(tabListener)
            } else {
                binding.viewContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = binding.tvSubTitle.id
                }
                binding.tabLayout.isVisible = false
            }
            // Clears the old tabs and views before they are rebuilt, so a repeated setData does
            // not duplicate them.
            binding.tabLayout.removeAllTabs()
            binding.topTabLayout.removeAllTabs()
            binding.overlayContainer.removeAllViews()
            for (entry in displayOverlays.entries) {
                // Each entry gets a side tab tagged with its key. The icon follows the first view
                // type that matches, in the when order below. Heatmap and referee entries get text
                // only.
                if (displayOverlays.size > 1) {
                    binding.tabLayout.apply {
                        addTab(
                            when {
                                entry.value.any { it.view is FinalThirdEntriesView } -> {
                                    binding.tabLayout.newTab().setText(entry.key).setTag(entry.key)
                                        .setIcon(R.drawable.final_third_entrys)
                                }

                                entry.value.any { it.view is ChallengesView } -> {
                                    binding.tabLayout.newTab().setText(entry.key).setTag(entry.key)
                                        .setIcon(R.drawable.chalenges_entrys)
                                }

                                entry.value.any { it.view is GoalAttemptsView } -> {
                                    binding.tabLayout.newTab().setText(entry.key).setTag(entry.key).setIcon(R.drawable.attempts_at_goal_tab)
                                }

                                entry.value.any { it.view is LineBreaksView } -> {
                                    binding.tabLayout.newTab().setText(entry.key).setTag(entry.key).setIcon(R.drawable.linebreaks_tab)
                                }

                                entry.value.any { it.view is PassMatrixView } -> {
                                    binding.tabLayout.newTab().setText(entry.key).setTag(entry.key).setIcon(R.drawable.passmatrix_tab)
                                }

                                else -> {
                                    binding.tabLayout.newTab().setText(entry.key).setTag(entry.key)
                                }
                            }
                        )
                    }
                }
                // An entry with several models gets top tabs from their labels, except for models
                // with showTopTab set. With side tabs, the selected side tab builds them from all
                // its models. Only the first model's view starts VISIBLE.
                if (entry.value.size > 1) {
                    binding.topTabLayout.isVisible = true
                    binding.topTabLayout.addOnTabSelectedListener(topTabListener)
                    // Top tabs are added here only when there is a single entry. With side tabs,
                    // tabListener adds them through setTopTabs. Models without a view, such as the
                    // heatmap filters, add no view to the container.
                    entry.value.forEachIndexed { index, pitchWidgetModel ->
                        if (!pitchWidgetModel.showTopTab && displayOverlays.size == 1) {
                            binding.topTabLayout.addTab(
                                binding.topTabLayout.newTab().setText(pitchWidgetModel.label)
                                    .setTag(pitchWidgetModel.label)
                            )
                        }
                        pitchWidgetModel.view?.let { view ->
                            view.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
                            binding.overlayContainer.addView(view)
                        }
                    }
                    // Each multi-model entry hides every other child as it is processed. The block
                    // after the title code below restores the first entry's view.
                    entry.value.first().let { pitchWidgetModel ->
                        setVisibleOverlay(pitchWidgetModel)
                        showFlags(pitchWidgetModel)
                    }
                } else {
                    // Single-model views are added with their own visibility, so several can be
                    // VISIBLE at once until the first-child pass below.
                    entry.value.first().let { pitchWidgetModel ->
                        binding.overlayContainer.addView(pitchWidgetModel.view)
                        showFlags(pitchWidgetModel)
                    }
                }
            }
            // The custom layout replaces the default tab look. For a referee goal-attempts entry,
            // the tab icon becomes the selected team's flag.
            for (i in 0 until binding.tabLayout.tabCount) {
                binding.tabLayout.getTabAt(i)?.let { tab ->
                    tab.setCustomView(R.layout.tab_icon_view)
                    displayOverlays[tab.tag]?.firstOrNull { it.view is GoalAttemptsView && it.isReferee }
                        ?.let { overlay ->
                            overlay.refereeFlagUrl?.let { url ->
                                setFlagImageToTab(
                                    tab,
                                    url
                                )
                            }
                        }
                }
            }
            // The heading and subtitle come from the first entry in insertion order: its title
            // when useTitle is set, otherwise its key.
            if (displayOverlays.values.firstOrNull()?.firstOrNull()?.useTitle == true) {
                binding.tvTitle.text = displayOverlays.values.first().firstOrNull()?.title ?: ""
            } else {
                binding.tvTitle.text = displayOverlays.keys.firstOrNull() ?: ""
            }
            val subTitleText = displayOverlays.values.firstOrNull()?.firstOrNull()?.subTitle ?: ""
            // An empty subtitle hides the view, and a non-empty one shows it.
            if (subTitleText.isNotEmpty()) {
                binding.tvSubTitle.text = subTitleText
                binding.tvSubTitle.isVisible = true
            } else {
                binding.tvSubTitle.isVisible = false
            }
            // The first child belongs to the first entry. Calling setVisibleOverlay for its model
            // makes it the only visible view and applies that model's button and tab visibility.
            binding.overlayContainer.children.firstOrNull()?.let { firstView ->
                displayOverlays.entries.forEach { entry ->
                    entry.value.firstOrNull { it.view == firstView }?.let { pitchWidgetModel ->
                        setVisibleOverlay(pitchWidgetModel)
                    }
                }
            }

            // Changing the phase redraws the heatmap with the current possession filter. Then, for
            // each possession value, it checks whether a layer exists in the new phase. A top tab
            // whose tag equals that value's name is hidden and disabled when no layer exists, and
            // shown and enabled again when one does.
            binding.verticalTab.onTabSelectedCallback = { key ->
                heatmapPhase = key
                val newLegend = layers.firstOrNull { it.inPossession == isInPossession && it.phase == heatmapPhase.key }
                (heatMapView as PlayerHeatmapView).updateHeatmapData(DataUtils.mapLayersToHeatmap(newLegend?.value))
                HeatmapPossesion.values().forEach { heatmapPossesion ->
                    val newPossession =
                        layers.firstOrNull { it.phase == heatmapPhase.key && it.inPossession == heatmapPossesion.key }
                    if (newPossession == null) {
                        // The range includes tabCount, and getTabAt returns null there, so the
                        // last step does nothing.
                        for (i in 0..binding.topTabLayout.tabCount) {
                            binding.topTabLayout.getTabAt(i)?.let {
                                if (it.tag == heatmapPossesion.name) {
                                    if (it.isSelected) {
                                        // A selected tab that is about to be hidden passes the
                                        // selection on. For example, with 3 tabs and index 2
                                        // selected, 3 is not less than 3, so index 1 is selected
                                        // instead.
                                        if (i + 1 < binding.topTabLayout.tabCount) {
                                            binding.topTabLayout.getTabAt(i + 1)?.select()
                                        } else {
                                            binding.topTabLayout.getTabAt(i - 1)?.select()
                                        }
                                    }
                                    it.view.visibility = View.INVISIBLE
                                    it.view.isEnabled = false
                                }
                            }
                        }
                    } else {
                        for (i in 0..binding.topTabLayout.tabCount) {
                            binding.topTabLayout.getTabAt(i)?.let {
                                if (it.tag == heatmapPossesion.name) {
                                    it.view.visibility = View.VISIBLE
                                    it.view.isEnabled = true
                                }
                            }
                        }
                    }
                }
            }

            // Clears the selected player, redraws the pass matrix to show the whole team, and
            // hides the button again.
            binding.btnPassMatrixTeam.setOnClickListener {
                (passMatrixView as PassMatrixView).selectedPlayerKey = null
                (passMatrixView as PassMatrixView).invalidate()
                binding.btnPassMatrixTeam.visibility = View.GONE
            }
            // The events of the overlay now visible are passed on, when there are any.
            binding.videoButton.setOnClickListener {
                // Only the first VISIBLE child is checked. Views that have no entry in
                // overlayVideoEvents, such as the heatmap or line breaks, give null, so the
                // callback is not called.
                val visibleView = binding.overlayContainer.children.firstOrNull { it.visibility == View.VISIBLE }
                if (visibleView is PassMatrixView) {
                    visibleView.eventsP?.let { events ->
                        openVideoCallback?.invoke(events)
                    }
                } else {
                    visibleView?.let { overlayVideoEvents[it] }?.let { events ->
                        openVideoCallback?.invoke(events)
                    }
                }
            }
    }

    /**
     * Replaces the top tabs with the labels of the given models when there are several. showTopTab
     * only keeps a shared tab bar from repeating tabs, so it does not apply here.
     */
    private fun setTopTabs(pitchWidgetModels: List<PitchWidgetModel>) {
        // A single model or an empty list leaves the top tab bar with no tabs.
        binding.topTabLayout.removeAllTabs()
        if (pitchWidgetModels.size > 1) {
            pitchWidgetModels.forEach { pitchWidgetModel ->
                binding.topTabLayout.addTab(
                    binding.topTabLayout.newTab().setText(pitchWidgetModel.label)
                        .setTag(pitchWidgetModel.label)
                )
            }
        }
    }

    /**
     * Fills the icon slot of the tab's custom layout. A tab without a custom view or icon slot is
     * left unchanged. The padding is in pixels, and a failed load shows the fallback drawable.
     */
    private fun setFlagImageToTab(tab: TabLayout.Tab, imgUri: String?) {
        val customView = tab.customView
        val imageView = customView?.findViewById<ImageView>(android.R.id.icon)
        imageView?.let {
            it.background = ContextCompat.getDrawable(context, R.drawable.country_tab_item)
            it.setPadding(8, 8, 8, 8)
            Glide.with(context).load(imgUri).apply(RequestOptions.circleCropTransform())
                .error(R.drawable.ic_attempt_at_goal_back_b).into(it)
        }
    }

    /**
     * Each URL goes to the small or the large image view, depending on showSmallFlag. With no URL,
     * the large view is hidden, but the small view is hidden only for models that do not use small
     * flags. A small-flag model without a URL therefore leaves the small flag as it was.
     */
    private fun showFlags(pitchWidgetModel: PitchWidgetModel) {
        pitchWidgetModel.topFlagUrl?.let { flagUrl ->
            if (pitchWidgetModel.showSmallFlag) {
                Glide.with(context).load(flagUrl).into(binding.ivTopFlagSmall)
                binding.ivTopFlagSmall.isVisible = true
            } else {
                Glide.with(context).load(flagUrl).into(binding.ivTopFlag)
                binding.ivTopFlag.isVisible = true
            }
        } ?: run {
            binding.ivTopFlag.isVisible = false
            if (!pitchWidgetModel.showSmallFlag) {
                binding.ivTopFlagSmall.isVisible = false
            }
        }

        pitchWidgetModel.bottomFlagUrl?.let { flagUrl ->
            if (pitchWidgetModel.showSmallFlag) {
                Glide.with(context).load(flagUrl).into(binding.ivBottFlagSmall)
                binding.ivBottFlagSmall.isVisible = true
            } else {
                Glide.with(context).load(flagUrl).into(binding.ivBottFlag)
                binding.ivBottFlag.isVisible = true
            }
        } ?: run {
            binding.ivBottFlag.isVisible = false
            if (!pitchWidgetModel.showSmallFlag) {
                binding.ivBottFlagSmall.isVisible = false
            }
        }
    }

    /**
     * Runs its body once for each child in the container. The layout changes are the same on every
     * pass, and only the visibility step depends on the child.
     */
    private fun setVisibleOverlay(pitchWidgetModel: PitchWidgetModel) {
        binding.overlayContainer.children.forEach { view ->
            if (pitchWidgetModel.view is GoalFrameView) {
                // The goal-frame view spans the whole width and is pushed down by 32% of the
                // container's current height. Its height is pitchHeight minus that offset. For
                // example, with a container height of 1000 and pitchHeight 1000, the top margin is
                // 320 and the height is 680.
                binding.viewContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = (binding.viewContainer.height * 0.32).toInt()
                    height = (pitchHeight - binding.viewContainer.height * 0.32).toInt()
                }
                binding.bottomLegend.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = binding.viewContainer.id
                    topMargin = 0
                }
            } else {
                // Other views sit between the two guidelines under the top tabs and size to their
                // content. The post reads the height after layout and keeps it for the goal-frame
                // case.
                binding.viewContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToStart = binding.firstGuideline.id
                    endToEnd = binding.secondGuideline.id
                    topToBottom = binding.topTabLayout.id
                    topMargin = 0
                    this.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                }
                pitchWidgetModel.view?.post {
                    pitchHeight = pitchWidgetModel.view!!.height
                }
            }
            // Only the model's view stays visible. A model whose view is null leaves every child
            // INVISIBLE.
            view.visibility = if (view == pitchWidgetModel.view) View.VISIBLE else View.INVISIBLE
            // Touch and click handling are turned off on views marked blur, and leftover flags are
            // hidden. Callers run showFlags right after this, so any flag URL on the model is
            // shown again.
            if (pitchWidgetModel.blur) {
                pitchWidgetModel.view?.setOnTouchListener(null)
                pitchWidgetModel.view?.isClickable = false
                pitchWidgetModel.view?.rootView?.isClickable = false
                binding.ivTopFlag.isVisible = false
                binding.ivBottFlag.isVisible = false
                if (!pitchWidgetModel.showSmallFlag) {
                    binding.ivTopFlagSmall.isVisible = false
                    binding.ivBottFlagSmall.isVisible = false
                }
            }
            setViewsVisibility(pitchWidgetModel)
        }
    }

    /**
     * Copies every visibility value from the model, so switching overlays also resets buttons and
     * legends the previous overlay had shown.
     */
    private fun setViewsVisibility(pitchWidgetModel: PitchWidgetModel) {
        binding.topTabLayout.visibility = pitchWidgetModel.topTabVisibility
        binding.bottomLegend.visibility = pitchWidgetModel.bottomLegendVisibility
        binding.verticalLegendTab.visibility = pitchWidgetModel.sideLegendVisibility
        binding.verticalTab.visibility = pitchWidgetModel.sideTabVisibility
        binding.infoButton.visibility = pitchWidgetModel.infoButtonVisibility
        binding.btnPassMatrixTeam.visibility = pitchWidgetModel.teamButtonVisibility
        binding.videoButton.visibility = pitchWidgetModel.videoButton
    }

    /**
     * The away entry comes first, in red, and the home entry second, in the light blue. A missing
     * match or team name falls back to the generic away or home string.
     */
    private fun getRefereeLegendList(match: Match?): List<LegendModel> {
        return listOf(
            LegendModel(
                match?.awayTeamEdition?.name ?: context.getString(R.string.legend_away), paintFillRed
            ), LegendModel(
                match?.homeTeamEdition?.name ?: context.getString(R.string.legend_home),
                paintFillSaved
            )
        )
    }
}
