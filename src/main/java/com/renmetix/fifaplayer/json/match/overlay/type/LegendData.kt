/*
 * Shared by legend enums: title, optional raw color, optional resource, type.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

interface LegendData {
    val title: Int
    val color: Int?
    val colorResource: Int?
    val type: String
}
