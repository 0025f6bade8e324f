/*
 * Holds one named statistic. Id, code, name, definition, average and value type are required,
 * while sum, value and label may be null. No property has a default, so every one must be passed.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Statistic(
    @Json(name = "statisticId")
    val statisticId: Int,
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "shortDefinition")
    val shortDefinition: String,
    @Json(name = "sum")
    val sum: Double?,
    @Json(name = "value")
    val value: Double?,
    @Json(name = "average")
    val average: Double,
    @Json(name = "valueType")
    val valueType: String,
    @Json(name = "label")
    val label: String?,
)
