/*
 * Holds one block of line-break statistics that Moshi reads from or writes to JSON, with each key
 * mapped to a same-named Int property. The 21 values come as attempts, successful counts and
 * successful percentages for units 1, 2, 3 and the pairings 12, 23 and 123, plus three sums by
 * position.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter requires every key to be present with a whole-number value. A missing
 * key, a null, or a fractional percentage such as 33.5 makes parsing throw instead of defaulting
 * to zero.
 */
@JsonClass(generateAdapter = true)
data class LineBreakValues(
    @Json(name = "attemptsUnit1") var attemptsUnit1 : Int,
    @Json(name = "attemptsUnit2") var attemptsUnit2 : Int,
    @Json(name = "attemptsUnit3") var attemptsUnit3 : Int,
    @Json(name = "attemptsUnits12") var attemptsUnits12 : Int,
    @Json(name = "attemptsUnits23") var attemptsUnits23 : Int,
    @Json(name = "attemptsUnits123") var attemptsUnits123 : Int,
    @Json(name = "successfulUnit1") var successfulUnit1 : Int,
    @Json(name = "successfulUnit2") var successfulUnit2 : Int,
    @Json(name = "successfulUnit3") var successfulUnit3 : Int,
    @Json(name = "successfulUnits12") var successfulUnits12 : Int,
    @Json(name = "successfulUnits23") var successfulUnits23 : Int,
    @Json(name = "successfulUnits123") var successfulUnits123 : Int,
    @Json(name = "successfulPercentageUnit1") var successfulPercentageUnit1 : Int,
    @Json(name = "successfulPercentageUnit2") var successfulPercentageUnit2 : Int,
    @Json(name = "successfulPercentageUnit3") var successfulPercentageUnit3 : Int,
    @Json(name = "successfulPercentageUnits12") var successfulPercentageUnits12 : Int,
    @Json(name = "successfulPercentageUnits23") var successfulPercentageUnits23 : Int,
    @Json(name = "successfulPercentageUnits123") var successfulPercentageUnits123 : Int,
    @Json(name = "sumAttackers") var sumAttackers : Int,
    @Json(name = "sumMidfielders") var sumMidfielders : Int,
    @Json(name = "sumDefenders") var sumDefenders : Int
)
