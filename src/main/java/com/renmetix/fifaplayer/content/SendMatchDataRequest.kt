package com.renmetix.fifaplayer.content

import com.renmetix.fifaplayer.json.player.Match

internal fun MatchSectionsFragment.sendMatchDataRequest (match: Match) {
    // Only the match's registrationKey is sent.
    viewModel.requestMatchData(match.registrationKey)
}
