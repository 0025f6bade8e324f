package com.renmetix.fifaplayer.content

import com.renmetix.fifaplayer.json.player.Match
import kotlinx.coroutines.CoroutineScope

internal fun MatchSectionsFragment.sendMatchDataRequest (match: Match) {
    // Only the match's registrationKey is sent.
    viewModel.requestMatchData(match.registrationKey)
}

/**
 * The coroutine launched for each match shown: it asks for the match's details.
 */
internal class MatchDetailsBlock(private val fragment: MatchSectionsFragment, private val match: Match) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.sendMatchDataRequest(match)
}
