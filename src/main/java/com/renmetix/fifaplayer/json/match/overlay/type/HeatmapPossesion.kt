/*
 * Possession filters keyed by Boolean, where only All carries null.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

enum class HeatmapPossesion(val key: Boolean?) {
    InPossesion(true),
    OutOfPosession(false),
    All(null)
}
