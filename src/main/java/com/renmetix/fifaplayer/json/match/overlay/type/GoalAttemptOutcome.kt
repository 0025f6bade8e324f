/*
 * Maps goal attempt result strings to enum constants for a legend. Each constant pairs a title
 * string resource with a color resource, and color stays null. fromString resolves a string
 * through a map keyed by type and returns Unknown for any string not in it.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.R

enum class GoalAttemptOutcome : LegendData {
    Miss {
        override val title: Int
            get() = R.string.attempts_miss

        // Narrows the interface's Int? to a non-null Int, so code holding a GoalAttemptOutcome can
        // use the resource without a null check.
        override val colorResource: Int
            get() = R.color.red

        override val color: Int? = null

        override val type: String
            get() = "miss"
    },
    Blocked {
        override val title: Int
            get() = R.string.attempts_blocked

        override val colorResource: Int
            get() = R.color.orange

        override val color: Int? = null

        override val type: String
            get() = "blocked"
    },
    Saved {
        override val title: Int
            get() = R.string.attempts_saved

        override val colorResource: Int
            get() = R.color.lightBlue

        override val color: Int? = null

        override val type: String
            get() = "saved"
    },
    Goal {
        override val title: Int
            get() = R.string.attempts_goal

        override val colorResource: Int
            get() = R.color.green

        override val color: Int? = null

        override val type: String
            get() = "goal"
    },
    Disallowed {
        override val title: Int
            get() = R.string.attempts_disallowed

        override val colorResource: Int
            get() = R.color.yellow

        override val color: Int? = null

        override val type: String
            get() = "disallowed"
    },
    Unknown {
        override val title: Int
            get() = R.string.attempts_unknown

        override val colorResource: Int
            get() = R.color.grey

        override val color: Int? = null

        // Unlike the other legend enums, Unknown has a real key, so both "unknown" and any
        // unmatched string resolve to it.
        override val type: String
            get() = "unknown"
    };

    companion object {
        /**
         * associateBy would keep the last constant if two shared a type.
         */
        private val map = values().associateBy { it.type }
        fun fromString(type: String) = map[type] ?: Unknown
    }
}
