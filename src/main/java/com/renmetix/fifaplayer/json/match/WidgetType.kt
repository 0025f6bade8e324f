/*
 * Lists the widget kinds with their JSON codes; fromString looks up a code and falls back to
 * Unknown when none matches.
 */
package com.renmetix.fifaplayer.json.match

enum class WidgetType(val code: String) {
    Radar("radar"), Tracking("tracking"), Pitch("pitch"), Rings("rings"),
    Tiles("tiles"), BallPossession("ballPossession"), PenaltyShootout("pso"),
    GoalKeeper("goalKeeper"), Unknown("");

    companion object {
        fun fromString(type: String) = values().associateBy(WidgetType::code)[type]
                ?: Unknown
    }
}
