/*
 * A function object that takes a list of speeds and passes it to the fragment's
 * showTrackingDetails, together with the competition info fixed at construction.
 */
package com.renmetix.fifaplayer.content

import com.renmetix.fifaplayer.json.player.CompetitionInfo
import com.renmetix.fifaplayer.json.player.Speed

/**
 * competitionInfo may be null and is passed on unchanged with every invocation.
 */
internal class TrackingDetailsCallback(
    private val fragment: MatchSectionsFragment,
    private val competitionInfo: CompetitionInfo?,
) : (List<Speed>) -> Unit {
    override fun invoke(speeds: List<Speed>) =
        fragment.showTrackingDetails(speeds, competitionInfo)
}
