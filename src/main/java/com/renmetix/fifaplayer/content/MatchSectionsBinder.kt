/*
 * Binds a MatchSectionModel into the views of a MatchSectionsFragment each time the binder is
 * invoked as a function. It reads the match, player info, match details and competition info from
 * the model. From these it sets the venue image, the sections list and its adapter callbacks, and
 * the view model's player and team sections. It also sets the download and sharing controls, the
 * top stats grid, the ball possession panel and the result and time texts. A ball possession
 * widget is looked up in the player sections for referees and in the team sections otherwise. It
 * is written into the shared Ref given to the constructor, so the caller holding that Ref sees the
 * same widget.
 */
package com.renmetix.fifaplayer.content

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmetix.androidcore.android.assign
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.adapters.CardItemsAdapter
import com.renmetix.fifaplayer.adapters.SectionsAdapter
import com.renmetix.fifaplayer.bindImageSrc
import com.renmetix.fifaplayer.content.models.MatchSectionModel
import com.renmetix.fifaplayer.json.match.SectionBallPossession
import com.renmetix.fifaplayer.json.match.WidgetType
import com.renmetix.fifaplayer.json.match.Widgets
import com.renmetix.fifaplayer.utils.setGreyImageWithBlueFilter
import com.renmetix.fifaplayer.utils.setGreyImageWithGold
import com.renmetix.fifaplayer.view.PlayerTeamSwitchView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Class responsible for binding the data to the layout
 */
internal class MatchSectionsBinder(
    private val fragment: MatchSectionsFragment,
    private val possessionWidget: Ref.ObjectRef<Widgets?>
) : (MatchSectionModel) -> Unit {
    /**
     * Works top to bottom on fragment.binding, so later steps can override visibility or
     * constraints set earlier. Whether the match details are null decides most branches, and so
     * does whether the player is a referee.
     */
    override fun invoke(model: MatchSectionModel) {
        val match = model.match
        val playerInfo = model.playerInfo
        val matchDetails = model.matchDetails
        val competitionInfo = model.competitionInfo

        // A null competitionInfo makes this comparison false, so it falls to the blue filter.
        if (competitionInfo?.tournamentWinner == true) {
            fragment.binding.venueImageView.setGreyImageWithGold(match.venueImageUrl)
        } else {
            fragment.binding.venueImageView.setGreyImageWithBlueFilter(match.venueImageUrl)
        }
        // Without match details none of these views are touched, so they keep whatever state they
        // already had.
        if (matchDetails != null) {
            fragment.binding.fifaLogo.visibility = View.VISIBLE
            fragment.binding.achievementsLayout.root.visibility = View.VISIBLE
            fragment.binding.dataMissing.visibility = View.GONE
            fragment.binding.rvSections.layoutManager = LinearLayoutManager(fragment.requireContext())
            // A fresh adapter is made on each call and stored on the fragment. Its view model and
            // callbacks are set after construction and before it is attached to the RecyclerView.
            fragment.adapter = SectionsAdapter(match, playerInfo)
            fragment.adapter?.fifaPlayerViewModel = fragment.viewModel
            fragment.adapter?.openVideo = OpenVideoCallback(matchDetails, fragment)
            fragment.adapter?.showTrackingDetails =
                TrackingDetailsCallback(
                    fragment,
                    competitionInfo
                )
            fragment.binding.rvSections.adapter = fragment.adapter


            // Publishes both section lists keyed by switch type, so either the player or the team
            // list can be chosen later.
            fragment.viewModel.sections.assign(
                mapOf(
                    PlayerTeamSwitchView.SwitchType.Player to matchDetails.playerSections,
                    PlayerTeamSwitchView.SwitchType.Team to matchDetails.teamSections
                )
            )


            // The listener is only set when highlights exist. Camera angles are read at click
            // time, so a click does nothing if they are null.
            matchDetails.highlights?.let { highlights ->
                fragment.binding.highlights.setOnClickListener {
                    matchDetails.cameraAngles
                        ?.let { cameraAngles ->
                            fragment.openVideo(cameraAngles, highlights)
                        }
                }
            }
        }

        val noPerformanceData = matchDetails == null

        // Download stays hidden for a null playerInfo or a referee, when readiness is false or
        // null, and when details are missing. All three checks must pass.
        fragment.setDownloadDataVisibility(
            // checking if the user is player
            (playerInfo?.isReferee == false
                    // checking if the data is ready
                    && match.isHighPerformanceDataReady == true
                    // checking if the match details exist
                    && !noPerformanceData
                    ),
            false,
        )
        // Runs only when details exist but the data is explicitly not ready; a null readiness flag
        // skips this block. Sharing is greyed out and made unclickable here.
        if (match.isHighPerformanceDataReady == false && !noPerformanceData) {
            fragment.binding.sharing.backgroundTintList =
                ContextCompat.getColorStateList(
                    fragment.binding.sharing.context,
                    R.color.grey
                )
            (fragment.binding.sharing).isClickable = false
            (fragment.binding.sharing).isEnabled = false


            // The notice is re-anchored between the buttons container and the sections list.
            // Margins set below are in pixels.
            val paramsNoHighPerformanceData =
                fragment.binding.noHighperformanceData.layoutParams as ConstraintLayout.LayoutParams
            paramsNoHighPerformanceData.topToBottom = fragment.binding.buttonsContainer.id
            paramsNoHighPerformanceData.bottomToTop = fragment.binding.rvSections.id
            fragment.binding.noHighperformanceData.layoutParams = paramsNoHighPerformanceData


            // Top stats are pushed below the not-ready notice so the two do not overlap.
            val paramsTopStats =
                fragment.binding.topStats.layoutParams as ConstraintLayout.LayoutParams
            paramsTopStats.topToBottom = fragment.binding.noHighperformanceDataNotReady.id
            paramsTopStats.topMargin = 40
            fragment.binding.topStats.layoutParams = paramsTopStats

            val paramsNoHighPerformanceDataNotReady =
                fragment.binding.noHighperformanceDataNotReady.layoutParams as ConstraintLayout.LayoutParams
            paramsNoHighPerformanceDataNotReady.topToBottom = fragment.binding.achievementsLayout.root.id
            paramsNoHighPerformanceDataNotReady.bottomMargin = 50
            fragment.binding.noHighperformanceDataNotReady.layoutParams =
                paramsNoHighPerformanceDataNotReady

            fragment.binding.noHighperformanceData.isVisible = true
            fragment.binding.noHighperformanceDataNotReady.isVisible = true
        }
        // The grid gets the stat count when there are 1 to 3 stats, and 4 in every other case. For
        // example, 2 stats give 2 and 6 stats give 4.
        if (!match.topStats.isNullOrEmpty()) {
            // one column per stat, at most 4
            if (match.topStats.size != 4 && match.topStats.size <= 4 && match.topStats.isNotEmpty())
            {
                fragment.binding.topStats.layoutManager = NonScrollingGridLayoutManager(
                    match.topStats.size,
                    fragment.binding.root.context
                )
            } else {
                fragment.binding.topStats.layoutManager = NonScrollingGridLayoutManager(
                    4,
                    fragment.binding.root.context
                )

            }
            val cardAdapter = CardItemsAdapter(fragment.binding.root.context)
            fragment.binding.topStats.adapter = cardAdapter
            cardAdapter.setDataList(match.topStats)
            // The grid is filled even without details, but it is only made visible when details
            // exist.
            if (!noPerformanceData) {
                fragment.binding.topStats.isVisible = true
            }
        }
        // In the referee path the player/team switch is hidden, and the possession widget comes
        // from the player sections.
        if (playerInfo?.isReferee == true) {
            // setting info to show for referee
            fragment.binding.noHighperformanceData.isVisible = false
            fragment.binding.playerTeamSwitch.isVisible = false
            // return@modelsFor only ends the current lambda call, so later sections are still
            // scanned and a later match overwrites an earlier one. If nothing matches, the Ref
            // keeps its previous value.
            matchDetails?.playerSections?.forEach modelsFor@{
                it.widgets.firstOrNull { widget ->
                    widget.type == WidgetType.BallPossession
                }?.let { widget ->
                    possessionWidget.element = widget
                    return@modelsFor
                }

            }
            // The main sharing button is hidden for referees; sharing is offered through
            // sharingRef in the achievements header instead.
            fragment.binding.sharing.visibility = View.GONE
            fragment.binding.achievementsLayout.textViewAchievements.text =
                fragment.getString(R.string.referee_statistics)
            fragment.binding.achievementsLayout.textYour.isVisible = true
            fragment.binding.achievementsLayout.sharingRef.isVisible = true
            fragment.binding.achievementsLayout.sharingRef.setOnClickListener {
                fragment.openSharing(
                    fragment.viewModel,
                    match,
                    playerInfo,
                    competitionInfo
                )
            }
            // Highlights only appear when match details exist.
            if (!noPerformanceData) {
                fragment.binding.highlights.isVisible = true
                // sharing will be only show on players tab
                fragment.binding.sharing.visibility = View.GONE
                fragment.binding.highlights.visibility = View.VISIBLE

            }
            // The possession panel is moved below the buttons container, and the sections list is
            // re-anchored under it. Without the second change, the list would stay on its old
            // anchor and could overlap the panel.
            if (possessionWidget.element != null) {
                fragment.binding.ballPossession.root.visibility = View.VISIBLE
                val params =
                    fragment.binding.ballPossession.root.layoutParams as ConstraintLayout.LayoutParams
                // The old top-to-top anchor is cleared so only the new topToBottom anchor applies.
                params.topToTop = ConstraintLayout.LayoutParams.UNSET
                params.topToBottom = fragment.binding.buttonsContainer.id
                params.bottomToTop = fragment.binding.rvSections.id
                params.topMargin = 100
                fragment.binding.ballPossession.root.layoutParams = params

                val constraintFix =
                    (fragment.binding.rvSections.layoutParams as ConstraintLayout.LayoutParams)
                constraintFix.topToBottom = fragment.binding.ballPossession.root.id
                constraintFix.topMargin = 0
                fragment.binding.rvSections.layoutParams = constraintFix
            } else {
                // INVISIBLE rather than GONE keeps the panel's space in the layout.
                fragment.binding.ballPossession.root.visibility = View.INVISIBLE
            }
        } else {
            // The same last-match-wins scan as the referee path, but over team sections.
            matchDetails?.teamSections?.forEach modelsTeam@{
                it.widgets.firstOrNull { widget ->
                    widget.type == WidgetType.BallPossession
                }?.let { widget ->
                    possessionWidget.element = widget
                    return@modelsTeam
                }

            }
            // The switch, sharing and download handlers are wired only when details exist.
            // Otherwise these views keep their earlier state.
            if (!noPerformanceData) {
                fragment.binding.playerTeamSwitch.visibility = View.VISIBLE
                fragment.binding.sharing.visibility = View.VISIBLE
                fragment.binding.sharing.setOnClickListener {
                    fragment.openSharing(
                        fragment.viewModel,
                        match,
                        playerInfo,
                        competitionInfo
                    )
                }
                fragment.binding.downloadYourData.setOnClickListener {
                    // The coroutine runs on the main dispatcher in the fragment's lifecycleScope,
                    // so it is cancelled when that lifecycle is destroyed.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.launchAuthorization()
                    }
                }
            }
        }
        // This uses whatever the Ref holds, which may be a widget left over from an earlier call.
        possessionWidget.element?.let { widget ->
            bindImageSrc(
                fragment.binding.ballPossession.flagHomeTeam,
                match.homeTeamEdition.teamImageUrl,
                null,
                0,
            )
            bindImageSrc(
                fragment.binding.ballPossession.flagAwayTeam,
                match.awayTeamEdition.teamImageUrl,
                null,
                0,
            )
            // The cast assumes a widget of type BallPossession is a SectionBallPossession.
            fragment.binding.ballPossession.percentageView.setData(
                (widget as SectionBallPossession).data
            )
        }

        // A null or empty key hides the result line.
        if (match.matchScore.resultTextTranslationKey == null || match.matchScore.resultTextTranslationKey == "") {
            fragment.binding.psoInfo.isVisible = false
        }else{
            // Joins the winning-team text, the key and the match status with single spaces.
            val stats =
            "${match.matchScore.winningTeamResultText} ${match.matchScore.resultTextTranslationKey} ${match.matchScore.matchStatus}"
            fragment.binding.psoInfo.text = stats
            fragment.binding.psoInfo.isVisible =
                match.matchScore.resultTextTranslationKey != ""
        }
        // A null or non-positive time hides the label. Otherwise the value is divided by 60000 and
        // followed by " min", so 5400000 shows as 90.
        if(match.timePlayed!=null && match.timePlayed>0){
            val timeStats = "${match.timePlayed/60000} min"
            fragment.binding.timeInfo.text = timeStats
            fragment.binding.timeInfo.isVisible = true
        }else{
            fragment.binding.timeInfo.isVisible = false
        }
    }

}
