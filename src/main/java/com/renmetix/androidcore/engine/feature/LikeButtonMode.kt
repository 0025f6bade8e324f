package com.renmetix.androidcore.engine.feature

/** Mode for liking decorations on articles */
enum class LikeButtonMode(val code: String) {

    /** "Classic" like button mode */
    CLASSIC("classic"),

    /** "Modern" like button mode */
    MODERN("modern");

    companion object {
        /**
         * Returns null for an unknown code. Matching is exact and case-sensitive.
         */
        fun fromCode(code: String): LikeButtonMode? = values().firstOrNull { it.code == code }
    }
}
