/*
 * An open base for widgets, carrying only their JSON type.
 */
package com.renmetix.fifaplayer.json.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class Widgets(@Json(name = "type") val type: WidgetType)
