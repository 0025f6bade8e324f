/*
 * Maps a statistic type name to the drawable used for its share icon, letting several related
 * statistics share one icon. Each goal variant, for example, gets the same goal drawable. Matching
 * is exact and case-sensitive.
 */
package com.renmetix.fifaplayer.utils

import com.renmetix.fifaplayer.R

fun mapIcons(statisticType: String?): Int? {
    // A null type and any name not listed both fall through to else and return null, so callers
    // must handle the missing-icon case. For example, "AvgSpeed" and "AverageSpeed" both resolve
    // to the average-speed icon.
    return when (statisticType) {
        "Passes" -> R.drawable.ic_share_pass_accuracy
        "GoalsScored" -> R.drawable.ic_share_goal
        "GoalsFromDirectFreeKicks" -> R.drawable.ic_share_goal
        "TopSpeed" -> R.drawable.ic_share_top_speed
        "DistanceHighSpeedSprinting" -> R.drawable.ic_share_distance_covered
        "DistanceJogging" -> R.drawable.ic_share_distance_covered
        "Sprints" -> R.drawable.ic_share_sprints
        "CompletedPasses" -> R.drawable.ic_share_pass_accuracy
        "GoalsInsideThePenaltyArea" -> R.drawable.ic_share_goal
        "Goals" -> R.drawable.ic_share_goal
        "Shots" -> R.drawable.ic_share_shot
        "GoalsOutsideThePenaltyArea" -> R.drawable.ic_share_goal
        "Distance" -> R.drawable.ic_share_distance_covered
        "Assists" -> R.drawable.ic_share_assists
        "DistanceLowSpeedSprinting" -> R.drawable.ic_share_distance_covered
        "AverageSpeed" -> R.drawable.ic_share_sprints_avgspeed
        "DistanceHighSpeedRunning" -> R.drawable.ic_share_distance_covered
        "OwnGoals" -> R.drawable.ic_share_goal
        "AvgSpeed" -> R.drawable.ic_share_sprints_avgspeed
        "DistanceWalking" -> R.drawable.ic_share_distance_covered
        else -> null
    }
}
