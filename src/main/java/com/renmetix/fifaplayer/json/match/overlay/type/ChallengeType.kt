/*
 * Maps challenge kind strings to enum constants for a legend. Each constant sets only a title, and
 * color and colorResource are null on all three.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.R

enum class ChallengeType : LegendData {
    Air {
        override val title: Int
            get() = R.string.challenges_aerial

        override val color: Int? = null

        override val colorResource: Int? = null

        override val type: String
            get() = "air"
    },
    Ground {
        override val title: Int
            get() = R.string.challenges_ground

        override val color: Int? = null

        override val colorResource: Int? = null

        override val type: String
            get() = "ground"
    },
    Unknown {
        override val title: Int
            get() = R.string.attempts_unknown

        override val color: Int? = null

        override val colorResource: Int? = null

        override val type: String
            get() = ""
    };

    companion object {
        /**
         * Since Unknown's type is empty, fromString("") and any unmatched string both resolve to
         * Unknown.
         */
        private val map = values().associateBy { it.type }
        fun fromString(type: String) = map[type] ?: Unknown
    }
}
