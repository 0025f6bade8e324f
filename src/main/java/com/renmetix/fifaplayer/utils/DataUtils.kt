/*
 * Turns raw player statistics into display text. It formats durations, speeds, distances and
 * percentages, splits heatmap digit strings into lists, and maps statistic names to FPIconEnum
 * icon codes.
 */
package com.renmetix.fifaplayer.utils

import com.renmetix.fifaplayer.json.player.FPIconEnum

import java.text.DecimalFormat

object DataUtils {

    /**
     * Integer division truncates, so 125000 ms gives 125 s, then "2".
     */
    fun getDuration(ms: Int): String = "${ms / 1000 / 60}"

    /**
     * DecimalFormat rounds half-even by default, so 150000 ms gives 2.5 minutes, formatted as "2".
     */
    fun getDuration(ms: Double): String = DecimalFormat("0").format(ms / 1000 / 60)

    /**
     * "0.#" keeps at most one decimal and drops a trailing zero: 12.0 gives "12 km/h" and 12.34
     * gives "12.3 km/h".
     */
    fun getSpeed(speed: Double): String = "${DecimalFormat("0.#").format(speed)} km/h"

    /**
     * Converts metres to kilometres with the same one-decimal pattern: 10500 gives "10.5 km" and
     * 10000 gives "10 km".
     */
    fun getDistance(distanceInMeters: Double): String =
        "${DecimalFormat("0.#").format(distanceInMeters / 1000)} km"

    /**
     * Expects a fraction, not a percent: 0.756 becomes 75.6, shown as "76%".
     */
    fun getPercentage(value: Double): String = "${DecimalFormat("0").format(value * 100)}%"

    /**
     * Reads each character as one digit, so "0123" gives [0, 1, 2, 3]. Any non-digit character
     * throws NumberFormatException. Null gives an empty list.
     */
    fun mapLayersToHeatmap(data: String?): MutableList<Int> {
        return when (data != null) {
            true -> {
                data.map {
                    it.toString().toInt()
                }.toMutableList()
            }
            false -> mutableListOf()
        }
    }

    /**
     * Several statistic names share one icon, for example every distance variant maps to
     * DistanceCovered. Any name not listed returns null, so callers must handle a nullable code.
     */
    fun mapStatTypeToIcon(value: String) = when (value) {
        "TimePlayed" -> FPIconEnum.TimePlayed.code
        "EffectivePlayingTime" -> FPIconEnum.TimePlayed.code
        "Penalties" -> FPIconEnum.Penalty.code
        "Fouls" -> FPIconEnum.FoulsFor.code
        "FoulsFor" -> FPIconEnum.FoulsFor.code
        "Offsides" -> FPIconEnum.Offsides.code
        "DirectFreeKicks" -> FPIconEnum.DirectFreeKick.code
        "IndirectFreeKicks" -> FPIconEnum.IndirectFreeKick.code
        "FreeKicks" -> FPIconEnum.FreeKick.code
        "Crosses" -> FPIconEnum.Cross.code
        "CrossesCompleted" -> FPIconEnum.Cross.code
        "Corners" -> FPIconEnum.Corners.code
        "ThrowIns" -> FPIconEnum.ThrowIn.code
        "GoalKicks" -> FPIconEnum.GoalKick.code
        "DistanceHighSpeedRunning" -> FPIconEnum.DistanceCovered.code
        "DistanceHighSpeedSprinting" -> FPIconEnum.DistanceCovered.code
        "DistanceJogging" -> FPIconEnum.DistanceCovered.code
        "DistanceLowSpeedSprinting" -> FPIconEnum.DistanceCovered.code
        "DistanceWalking" -> FPIconEnum.DistanceCovered.code
        "Distance" -> FPIconEnum.DistanceCovered.code
        "FoulsSuffered" -> FPIconEnum.FoulsAgainst.code
        "FoulsAgainst" -> FPIconEnum.FoulsAgainst.code
        "PassAccuracy" -> FPIconEnum.PassAccuracy.code
        "CompletedPasses" -> FPIconEnum.Pass.code
        "Passes" -> FPIconEnum.Pass.code
        "Possession" -> FPIconEnum.Possession.code
        "TopSpeed" -> FPIconEnum.TopSpeed.code
        "Shots" -> FPIconEnum.GoalAttempt.code
        "HeadedShots" -> FPIconEnum.HeadedShots.code
        "MatchesPlayed" -> FPIconEnum.MatchPlayed.code
        "Assists" -> FPIconEnum.Assists.code
        "SecondPenalties" -> FPIconEnum.Penalty.code
        "PenaltiesScored" -> FPIconEnum.PenaltyScored.code
        "SecondPenaltiesScored" -> FPIconEnum.PenaltyScored.code
        "GroundDuels" -> FPIconEnum.GroundDuel.code
        "GroundDuelsWon" -> FPIconEnum.GroundDuel.code
        "AerialDuels" -> FPIconEnum.AirDuel.code
        "AerialDuelsWon" -> FPIconEnum.AirDuel.code
        "SubstitutionsIn" -> FPIconEnum.SubIn.code
        "SubstitutionsOut" -> FPIconEnum.SubOut.code
        "OpponentPossessionDistanceHighSpeedSprinting" -> FPIconEnum.Sprints.code
        "OpponentPossessionDistanceLowSpeedSprinting" -> FPIconEnum.Sprints.code
        "OpponentPossessionSprints" -> FPIconEnum.Sprints.code
        "DeadBallDistanceHighSpeedSprinting" -> FPIconEnum.Sprints.code
        "DeadBallDistanceLowSpeedSprinting" -> FPIconEnum.Sprints.code
        "DeadBallSprints" -> FPIconEnum.Sprints.code
        "OwnTeamPossessionDistanceHighSpeedSprinting" -> FPIconEnum.Sprints.code
        "OwnTeamPossessionDistanceLowSpeedSprinting" -> FPIconEnum.Sprints.code
        "OwnTeamPossessionSprints" -> FPIconEnum.Sprints.code
        "Sprints" -> FPIconEnum.Sprints.code
        "NumberOfSprints" -> FPIconEnum.Sprints.code
        "GoalsInsideThePenaltyArea" -> FPIconEnum.Goal.code
        "GoalsOutsideThePenaltyArea" -> FPIconEnum.Goal.code
        "GoalsFromDirectFreeKicks" -> FPIconEnum.Goal.code
        "OwnGoals" -> FPIconEnum.Goal.code
        "Goals" -> FPIconEnum.Goal.code
        "GoalsScored" -> FPIconEnum.Goal.code
        "YellowCards" -> FPIconEnum.YellowCard.code
        "IndirectRedCards" -> FPIconEnum.RedCard.code
        "DirectRedCards" -> FPIconEnum.RedCard.code
        "RedCards" -> FPIconEnum.RedCard.code
        "AverageSpeed" -> FPIconEnum.AvgSpeed.code
        "AvgSpeed" -> FPIconEnum.AvgSpeed.code
        else -> null
    }

    /**
     * Unlike getPercentage, "Percentage" expects a value already in percent, so 45.5f gives
     * "45.50%". String.format uses the default locale, so the decimal separator can be a comma.
     * "Duration" truncates: 90000 gives 1.5, shown as "1 min". "Distance" 2500 gives "2.5 km". A
     * null or unknown type falls back to the plain float, such as "3.0".
     */
    fun getTileValue(valueType: String?, value: Float) = when (valueType) {
        "Integer" -> "${value.toInt()}"
        "Speed" -> "${String.format("%.1f", value)} km/h"
        "Distance" -> "${String.format("%.1f", value / 1000)} km"
        "Percentage" -> "${String.format("%.2f", value)}%"
        "Duration" -> "${(value / 60000).toInt()} min"
        else -> value.toString()
    }

}
