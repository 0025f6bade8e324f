package com.renmetix.fifaplayer.json.match

import com.renmetix.fifaplayer.json.player.GoalkeeperData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Goalkeeper widget section.
 */
@JsonClass(generateAdapter = true)
data class SectionGoalkeeper(
  @Json(name = "data")
  val data: GoalkeeperData
): Widgets(WidgetType.GoalKeeper)
