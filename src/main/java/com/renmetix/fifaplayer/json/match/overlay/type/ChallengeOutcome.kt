/*
 * Maps challenge result strings to enum constants, each carrying a title string resource and a raw
 * color, with colorResource null. fromString returns Unknown for any string it does not match.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.R

enum class ChallengeOutcome : LegendData {
    Won {
        override val title: Int
            get() = R.string.challenges_won

        // 0xFF00FF00 is a Long literal because it exceeds the Int range, so toInt keeps its low 32
        // bits as a negative Int.
        override val color: Int
            get() = 0xFF00FF00.toInt()

        override val colorResource: Int? = null

        override val type: String
            get() = "won"
    },
    Lost {
        override val title: Int
            get() = R.string.challenges_lost

        override val color: Int
            get() = 0xFFFF0000.toInt()

        override val colorResource: Int? = null

        override val type: String
            get() = "lost"
    },
    Unknown {
        override val title: Int
            get() = R.string.attempts_unknown

        override val color: Int
            get() = 0x0

        override val colorResource: Int? = null

        override val type: String
            get() = ""
    };

    companion object {
        /**
         * Built once from each constant's type. Unknown's type is empty, so fromString("") also
         * returns Unknown.
         */
        private val map = values().associateBy { it.type }
        fun fromString(type: String) = map[type] ?: Unknown
    }
}
