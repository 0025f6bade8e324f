/*
 * Fills the match sections screen each time the match LiveData emits: it sets team names, score,
 * flags, goal highlight lists, date, GMT label and venue, and starts a MatchDetailsBlock
 * coroutine. It then chains matchDetails, userPlayerInfo and competitinInfo through switchMap into
 * one model, which MatchSectionsBinder renders. The Player/Team switch handler swaps the top stats
 * for the ball-possession block and moves the buttons container under whichever is shown. It reads
 * the widget Ref that the binder fills. Sections updates refill the adapter with the list for the
 * selected switch value.
 */
package com.renmetix.fifaplayer.content

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmetix.androidcore.android.map
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.adapters.HighlightsAdapter
import com.renmetix.fifaplayer.bindImageSrc
import com.renmetix.fifaplayer.json.match.Widgets
import com.renmetix.fifaplayer.view.PlayerTeamSwitchView
import korlibs.time.DateTime
import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Each call adds new observers and replaces onSelected, so it is meant to run once per created
 * view.
 */
internal fun MatchSectionsFragment.observeMatchSections() {
    // Set by the match result observer, read when the team section is selected
    val ballPosessionWidget = Ref.ObjectRef<Widgets?>()
    // With switchMap, a new match drops the previous inner details chain, so only the latest match
    // feeds the binder.
    liveDataMatch.switchMap { match ->
        lifecycleScope.launch(block = MatchDetailsBlock(this, match))

        binding.homeTeam.text = match.homeTeamEdition.name
        binding.awayTeam.text = match.awayTeamEdition.name

        // The score view is made visible only when both final scores are non-null; otherwise it
        // keeps the visibility it already had.
        if (match.matchScore.homeFinalScore != null && match.matchScore.awayFinalScore != null)
            binding.score.visibility = View.VISIBLE

        binding.score.text =
            "${match.matchScore.homeFinalScore} - ${match.matchScore.awayFinalScore}"
        bindImageSrc(binding.flagHomeTeam, match.homeTeamEdition.teamImageUrl, null, 0)
        bindImageSrc(binding.flagAwayTeam, match.awayTeamEdition.teamImageUrl, null, 0)


        binding.homeHighlights.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = HighlightsAdapter(
                activity,
                match.matchScore.homeGoalEvents,
                R.layout.cell_highlight_home
            )
        }
        binding.awayHighlights.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = HighlightsAdapter(
                activity,
                match.matchScore.awayGoalEvents,
                R.layout.cell_highlight_away
            )
        }

        // The offset is rounded to whole hours, so a +5:30 offset gives 5.5, which rounds to 6 and
        // shows as "+6".
        val dateTime = DateTime.fromString(match.dateTimeOffset)
        val offset = dateTime.offset.time.hours.roundToInt()
        val matchTime = dateTime.format("d MMMM yyyy") + " at " + dateTime.format("HH:mm")
        binding.date.text = matchTime
        binding.stadiumName.text = match.venueName

        // A zero offset hides the GMT label; an offset of -3 hours passes "-3" into the gmt_logo
        // format.
        if (offset == 0) binding.gmtLogo.visibility = View.GONE
        else {
            binding.gmtLogo.text = String.format(
                getString(R.string.gmt_logo),
                (if (dateTime.offset.positive) "+" else "-") + offset.absoluteValue
            )
            binding.gmtLogo.visibility = View.VISIBLE
        }
        // Kept hidden here; only the Team branch of the switch handler makes it visible again.
        binding.ballPossession.root.visibility = View.GONE


        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, MatchSectionsBackCallback(this))

        // A null matchDetails switches to the missing-data view, but the chain still continues
        // with null details passed to the mapper.
        viewModel.matchDetails.switchMap { matchDetails ->
            binding.progress.visibility = View.GONE
            if (matchDetails == null) {
                //Show the missing-data view
                binding.sharing.visibility = View.GONE
                binding.dataMissing.visibility = View.VISIBLE
                binding.playerTeamSwitch.visibility = View.GONE
                binding.achievementsLayout.root.visibility = View.GONE
                binding.fifaLogo.visibility = View.GONE
            }
            // The model is rebuilt whenever user player info or competition info emits, not only
            // when the match details emit.
            viewModel.userPlayerInfo.switchMap {
                viewModel.competitinInfo.map(MatchSectionModelMapper(match, matchDetails, it))
            }
        }
    }.observe(viewLifecycleOwner, MatchSectionsBinder(this, ballPosessionWidget)::invoke)

    // Both branches write viewModel.currentSection, so the later highlights branch decides the
    // final value; sharing shows only for Player and highlights show only for Team.
    binding.playerTeamSwitch.onSelected = { selectedSwitchValue ->
        setDownloadDataVisibility(selectedSwitchValue == PlayerTeamSwitchView.SwitchType.Player, true)
        binding.sharing.visibility =
            if (selectedSwitchValue == PlayerTeamSwitchView.SwitchType.Player) {
                viewModel.currentSection = PlayerTeamSwitchView.SwitchType.Player
                binding.topStats.visibility = View.VISIBLE
                binding.ballPossession.root.visibility = View.INVISIBLE
                (binding.buttonsContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = binding.topStats.id
                    // ConstraintLayout margins are in pixels, so these fixed values give different
                    // visual spacing across screen densities.
                    topMargin = 36
                }.let(binding.buttonsContainer::setLayoutParams)
                (binding.topStats.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 70
                }.let(binding.topStats::setLayoutParams)

                View.VISIBLE
            } else {
                (binding.ballPossession.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 70
                }.let(binding.ballPossession.root::setLayoutParams)
                binding.noHighperformanceData.visibility = View.GONE
                viewModel.currentSection = PlayerTeamSwitchView.SwitchType.Team
                View.GONE
            }
        binding.highlights.visibility =
            if (selectedSwitchValue == PlayerTeamSwitchView.SwitchType.Team) {

                // Null until MatchSectionsBinder finds a widget. Without one, the team view
                // shows no possession block.
                if (ballPosessionWidget.element != null) {
                    binding.ballPossession.root.visibility = View.VISIBLE
                    viewModel.currentSection = PlayerTeamSwitchView.SwitchType.Team
                    binding.topStats.visibility = View.INVISIBLE
                    (binding.buttonsContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The buttons hang under the possession block only when a widget exists;
                        // otherwise they keep their previous constraint.
                        topToBottom = binding.ballPossession.root.id
                    }.let(binding.buttonsContainer::setLayoutParams)
                    (binding.ballPossession.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = 110
                    }.let(binding.ballPossession.root::setLayoutParams)
                } else {
                    binding.ballPossession.root.visibility = View.INVISIBLE
                    viewModel.currentSection = PlayerTeamSwitchView.SwitchType.Team
                    binding.topStats.visibility = View.INVISIBLE
                }


                View.VISIBLE
            } else {
                viewModel.currentSection = PlayerTeamSwitchView.SwitchType.Player
                View.GONE
            }
        adapter?.updateData(viewModel.sections.value?.get(selectedSwitchValue))
    }

    // Sections that arrive later are applied to the current selection, and null emissions leave
    // the adapter unchanged.
    viewModel.sections.observe(viewLifecycleOwner) { data ->
        if (data == null) return@observe
        adapter?.updateData(data[binding.playerTeamSwitch.selectedSection])
    }
}
