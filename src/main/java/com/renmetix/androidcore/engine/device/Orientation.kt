package com.renmetix.androidcore.engine.device

/**
 * Available orientation modes for layouts.
 *
 * @param code The unique text identifier for this orientation.
 */
enum class Orientation(val code: String) {
    /**
     * The UI is oriented mostly vertically.
     */
    PORTRAIT("portrait"),

    /**
     * The UI is oriented mostly horizontally.
     */
    LANDSCAPE("landscape");

    companion object {
        /**
         * Returns the [Orientation] that matches the given [code], or null if no
         * [Orientation] matches the code.
         */
        fun fromCode(code: String): Orientation? {
            // Matching is exact and case-sensitive, so "Portrait" or " portrait" returns null
            // rather than an orientation.
            for (orientation in values()) if (orientation.code == code) return orientation
            return null
        }
    }
}
