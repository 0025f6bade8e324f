/*
 * Describes one match's final scores, result texts and each side's goal events, as Moshi reads
 * them from JSON.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Key matchResultScoreText fills matchStatus, and either goal list falls back to empty when its
 * key is missing.
 */
@JsonClass(generateAdapter = true)
data class MatchScore(
    @Json(name = "homeFinalScore")
    val homeFinalScore: Int?,
    @Json(name = "awayFinalScore")
    val awayFinalScore: Int?,
    @Json(name = "winningTeamResultText")
    val winningTeamResultText: String?,
    @Json(name = "resultTextTranslationKey")
    val resultTextTranslationKey: String?,
    @Json(name = "matchResultScoreText")
    val matchStatus: String?,
    @Json(name = "homeGoalEvents")
    val homeGoalEvents: List<GoalEvent> = emptyList(),
    @Json(name = "awayGoalEvents")
    val awayGoalEvents: List<GoalEvent> = emptyList()
)
