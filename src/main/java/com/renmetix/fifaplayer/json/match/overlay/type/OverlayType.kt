/*
 * Pairs each overlay kind with its JSON "type" string; Overlay subclasses such as
 * OverlayRefereeFouls and UnknownOverlay pass these strings up.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

enum class OverlayType(val type: String) {
    FINAL_THIRD_ENTRIES(type = "finalThirdEntries"),
    LINE_BREAKS(type = "linebreaks"),
    PASS_MATRIX(type = "passmatrix"),
    HEATMAP(type = "heatmap"),
    GOAL_ATTEMPTS(type = "goalAttempts"),
    CHALLENGES(type = "challenges"),
    REFEREE_FOULS(type = "fouls"),
    UNKNOWN(type = "")
}
