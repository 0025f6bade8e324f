/*
 * One taxonomy item for Moshi. The JSON key "tagtype" maps to tagType.
 */
package com.renmetix.androidcore.engine.taxonomy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxonomyEntry(
    val label: String,
    val tag: String,
    @Json(name = "tagtype") val tagType: String
)
