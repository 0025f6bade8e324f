package com.renmetix.fifaplayer.content

import com.renmetix.fifaplayer.content.models.MatchSectionModel
import com.renmetix.fifaplayer.json.match.MatchResponse
import com.renmetix.fifaplayer.json.player.CompetitionInfo
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.json.player.PlayerInfo

/**
 * Match, response and player are fixed up front, so callers supply only the competition info.
 * All but the match may be null.
 */
internal class MatchSectionModelMapper (private val match: Match, private val matchResponse: MatchResponse?, private val playerInfo: PlayerInfo?) : (CompetitionInfo?) -> MatchSectionModel {
    override fun invoke (competitionInfo: CompetitionInfo?): MatchSectionModel {
        return MatchSectionModel(match, matchResponse, competitionInfo, playerInfo)
    }
}
