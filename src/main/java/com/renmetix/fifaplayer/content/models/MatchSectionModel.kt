/*
 * Pairs a required match with its details, competition info and player info, each of which may be
 * null when unavailable.
 */
package com.renmetix.fifaplayer.content.models

import com.renmetix.fifaplayer.json.match.MatchResponse
import com.renmetix.fifaplayer.json.player.CompetitionInfo
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.json.player.PlayerInfo

data class MatchSectionModel(
    val match: Match,
    val matchDetails: MatchResponse?,
    val competitionInfo: CompetitionInfo?,
    val playerInfo: PlayerInfo?
)
