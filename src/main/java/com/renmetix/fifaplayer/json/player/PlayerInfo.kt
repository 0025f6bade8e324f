/*
 * Holds one player's details read from JSON by a Moshi-generated adapter, and derives a display
 * name and its space-separated parts from the name fields.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Without socialDisplayName, displayName joins firstName and surName with a space, a null part
 * becoming empty; firstName "Ana" with surName null gives "Ana " and nameParts ["Ana", ""].
 */
@JsonClass(generateAdapter = true)
data class PlayerInfo(
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "surName") val surName: String?,
    @Json(name = "playerImageUrl") val playerImageUrl: String?,
    @Json(name = "playerNBUrl") val playerNBUrl: String?,
    @Json(name = "shirtNumber") val shirtNumber: Int,
    @Json(name = "playerPositionCode") val playerPositionCode:String,
    @Json(name = "playerNationality") val playerNationality:String,
    @Json(name = "teamImageUrl") val teamImageUrl:String? = null,
    @Json(name = "selectionEditionUrl") val selectionImageUrl:String,
    @Json(name = "playerKey") val playerKey:String?,
    @Json(name = "selectionEditionKey") val selectionEditionKey:String?,
    @Json(name = "isReferee") val isReferee:Boolean?,
    @Json(name = "socialDisplayName") val socialDisplayName:String?,
    val displayName:String = socialDisplayName ?: listOf(firstName, surName).joinToString(" "){it?:""},
    val nameParts:List<String> = displayName.split(" ")
)
