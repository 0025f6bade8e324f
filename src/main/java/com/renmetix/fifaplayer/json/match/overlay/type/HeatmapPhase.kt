/*
 * Names the three heatmap periods with the string key each carries.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

enum class HeatmapPhase(val key: String) {
    FullTime("Fulltime"),
    FirstHalf("FirstHalf"),
    SecondHalf("SecondHalf");
}
