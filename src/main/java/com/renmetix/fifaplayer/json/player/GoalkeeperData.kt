/*
 * Holds a player's goalkeeper save counts, each a nullable Int mapped from a JSON key that starts
 * with goalkeeper; generateAdapter = true makes Moshi use GoalkeeperDataJsonAdapter.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoalkeeperData(
  @Json(name = "goalkeeperSaves") val saves: Int?,
  @Json(name = "goalkeeperSavesWithFeet") val savesWithFeet: Int?,
  @Json(name = "goalkeeperSavesWithHands") val savesWithHands: Int?,
  @Json(name = "goalkeeperSavesWithHead") val savesWithHead: Int?,
  @Json(name = "goalkeeperSavesWithLowerBody") val savesWithLowerBody: Int?,
  @Json(name = "goalkeeperSavesWithUpperBody") val savesWithUpperBody: Int?
)
