/*
 * Holds a label and its widget list, read and written by TeamSectionsJsonAdapter.
 */
package com.renmetix.fifaplayer.json.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamSections(@Json(name = "label") val label: String, @Json(name = "widgets") val widgets: List<Widgets>)
