/*
 * Fills one match card from an observed Match and keeps it in step with the view model's
 * competition info. The binding is inflated once, and bind wires the click handlers, then
 * switchMaps the match LiveData. Each emitted Match is written straight into the card, choosing a
 * finished-match layout with score and top stats or a no-data layout with the venue. That match is
 * then paired with competitinInfo, and an observer tied to lifecycleOwner tints the venue image
 * gold or blue, so it reruns whenever either source changes.
 */
package com.renmetix.fifaplayer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.GridLayoutManager
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.bindImageSrc
import com.renmetix.fifaplayer.content.FifaPlayerViewModel
import com.renmetix.fifaplayer.databinding.MatchStatisticBinding
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.utils.setGreyImageWithBlueFilter
import com.renmetix.fifaplayer.utils.setGreyImageWithGold
import korlibs.time.DateTime
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class MatchView(
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    private var lifecycleOwner: LifecycleOwner,
    private val viewModel: FifaPlayerViewModel,
) {

    /**
     * Inflated with attachToParent false, so the caller adds binding.root to a parent itself.
     */
    val binding = MatchStatisticBinding.inflate(layoutInflater, container, false)

    /**
     * showMatchDetails receives the LiveData itself rather than a snapshot, from both the whole
     * card and the allStats button; each call to bind registers another observer.
     */
    fun bind(
        liveDataMatch: LiveData<Match>,
        context: Context,
        showMatchDetails: (data: LiveData<Match>) -> Unit
    ) {
        binding.root.setOnClickListener {
            showMatchDetails(liveDataMatch)
        }

        liveDataMatch.switchMap{ match ->
            val dateTimeOffset = DateTime.fromString(match.dateTimeOffset)
            // Offset hours are rounded to a whole number for the label: +5:30 gives 5.5, which
            // rounds to 6 and shows as +6; -3:00 gives -3, shown as a minus sign with absolute
            // value 3. An offset under half an hour rounds to 0 and hides the label.
            val timeOffset = dateTimeOffset.offset.time.hours.roundToInt()
            val matchTime = dateTimeOffset.format("d MMMM yyyy") + " at " + dateTimeOffset.format("HH:mm")

            // The sign is taken from the offset because timeOffset.absoluteValue drops it when the
            // label is built.
            val signText = if (dateTimeOffset.offset.positive) "+" else "-"
            if (timeOffset == 0) {
                binding.gmtLogo.visibility = View.GONE
            } else {
                binding.gmtLogo.text = String.format(context.getString(R.string.gmt_logo), "$signText${timeOffset.absoluteValue}")
                binding.gmtLogo.visibility = View.VISIBLE
            }

            // The extra result line appears only when a result text key is present, joining the
            // winning team text, the key and the match status with spaces.
            if (match.matchScore.resultTextTranslationKey == null || match.matchScore.resultTextTranslationKey == ""){
                binding.psoInfo.visibility = View.GONE
            } else {
                binding.psoInfo.text = match.matchScore.winningTeamResultText + " " + match.matchScore.resultTextTranslationKey + " " + match.matchScore.matchStatus
                if (match.matchScore.resultTextTranslationKey == ""){
                    binding.psoInfo.visibility = View.GONE
                } else {
                    binding.psoInfo.visibility = View.VISIBLE
                }
            }

            // Only the exact status string Finished selects the full layout; any other value falls
            // through to the no-data layout.
            if (match.matchDataStatusType == "Finished") {
                binding.noDataLayout.root.visibility = View.GONE
                binding.dataLayout.visibility = View.VISIBLE
                binding.homeTeam.text = match.homeTeamEdition.name
                binding.awayTeam.text = match.awayTeamEdition.name
                binding.score.text = "${match.matchScore.homeFinalScore} - ${match.matchScore.awayFinalScore}"
                bindImageSrc(binding.flagHomeTeam, match.homeTeamEdition.teamImageUrl, null, 0)
                bindImageSrc(binding.flagAwayTeam, match.awayTeamEdition.teamImageUrl, null, 0)

                // The score view is made visible only when both final scores are non-null;
                // otherwise its visibility is left as it was.
                if (match.matchScore.homeFinalScore != null && match.matchScore.awayFinalScore != null) {
                    binding.score.visibility = View.VISIBLE
                }

                binding.date.text =  matchTime

                if (!match.topStats.isNullOrEmpty()) {
                    binding.yourTextview.visibility = View.VISIBLE
                    binding.achievementsLayout.root.visibility = View.VISIBLE
                    binding.topStats.visibility = View.VISIBLE

                    // The column count is the number of stats capped at four: 3 stats give 3
                    // columns, and 6 give 4, so the extra two wrap to a second row.
                    val maxSpanCount = 4
                    val spanCount = if (match.topStats.size != maxSpanCount && match.topStats.size > maxSpanCount || match.topStats.isEmpty()) {
                        maxSpanCount
                    } else {
                        match.topStats.size
                    }

                    binding.topStats.apply {
                        // Scrolling is turned off in both directions, so the grid does not scroll
                        // inside the card.
                        layoutManager = object : GridLayoutManager(binding.root.context, spanCount) {
                            override fun canScrollHorizontally(): Boolean = false

                            override fun canScrollVertically(): Boolean = false
                        }

                        val cardItemsAdapter = CardItemsAdapter(binding.root.context)
                        adapter = cardItemsAdapter
                        cardItemsAdapter.setDataList(match.topStats)
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the grid's space in the layout.
                    binding.topStats.visibility = View.INVISIBLE
                }

                binding.allStats.setOnClickListener {
                    showMatchDetails(liveDataMatch)
                }

                // The referee flag is read once from the current value, not observed, so a later
                // change appears only when the match emits again.
                val userPlayerInfo = viewModel.userPlayerInfo.value
                if (userPlayerInfo != null) {
                    if (userPlayerInfo.isReferee == true) {
                        binding.achievementsLayout.apply {
                            textViewAchievements.text = context.getString(R.string.referee_statistics)
                        }
                    }
                }
            } else {
                // The no-data layout has its own team, flag, date and offset views, so these are
                // filled separately from dataLayout.
                binding.noDataLayout.root.visibility = View.VISIBLE
                binding.dataLayout.visibility = View.GONE
                binding.noDataLayout.homeTeam.text = match.homeTeamEdition.name
                binding.noDataLayout.awayTeam.text = match.awayTeamEdition.name
                bindImageSrc(binding.noDataLayout.flagHomeTeam, match.homeTeamEdition.teamImageUrl, null, 0)
                bindImageSrc(binding.noDataLayout.flagAwayTeam, match.awayTeamEdition.teamImageUrl, null, 0)
                binding.noDataLayout.date.text =  matchTime

                if (timeOffset == 0) {
                    binding.noDataLayout.gmtLogo.visibility = View.GONE
                } else {
                    binding.noDataLayout.gmtLogo.text = String.format(context.getString(R.string.gmt_logo), "$signText${timeOffset.absoluteValue}")
                    binding.noDataLayout.gmtLogo.visibility = View.VISIBLE
                }
                binding.noDataLayout.tvVenue.text = match.venueName
            }

            // Mapping competitinInfo makes the observer fire on every competition info change too,
            // each time paired with the match that produced this mapping.
            viewModel.competitinInfo.map{
                Pair(it,match)
            }
        }.observe(lifecycleOwner){ (competitionInfo, match) ->
            if (competitionInfo != null && competitionInfo.tournamentWinner == true){
                // A tournament winner gets a gold-treated venue image plus the gold drawable as
                // foreground at alpha 125 of 255, about half opacity; null competition info counts
                // as not a winner.
                binding.venueImageView.setGreyImageWithGold(match.venueImageUrl)
                binding.venueImageView.foreground = ContextCompat.getDrawable(context, R.drawable.gold)
                binding.venueImageView.foreground.alpha = 125
            }else{
                // Any other case gets the blue-filtered venue image.
                binding.venueImageView.setGreyImageWithBlueFilter(match.venueImageUrl)

            }
        }

    }
}
