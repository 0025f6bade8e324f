/*
 * Opens the fragment's video for a given event list using the match details' camera angles; with
 * no camera angles, it does nothing.
 */
package com.renmetix.fifaplayer.content

import com.renmetix.fifaplayer.json.match.MatchResponse
import com.renmetix.fifaplayer.json.player.CameraAngle
import com.renmetix.fifaplayer.json.player.Event

internal class OpenVideoCallback (private val matchDetails: MatchResponse, private val fragment: MatchSectionsFragment) : (List<Event>) -> Unit {
    override fun invoke(events: List<Event>) {
        matchDetails.cameraAngles?.let { fragment.openVideo(it, events) }
    }
}
