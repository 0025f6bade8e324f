package com.renmetix.androidcore.engine.device

/**
 * Available device layout/window size types for responsive UI.
 *
 * @param code The unique text identifier for this layout type.
 */
enum class DeviceLayoutType(val code: String) {
    /**
     * Compact screen layout.
     */
    COMPACT("compact"),

    /**
     * Regular screen layout.
     */
    REGULAR("regular");

    companion object {
        /**
         * Returns the [DeviceLayoutType] that matches the given [code], or null if no
         * [DeviceLayoutType] matches the code.
         */
        fun fromCode(code: String): DeviceLayoutType? {
            // Matching is exact and case-sensitive, so "Compact" or " compact" returns null rather
            // than a layout type.
            for (type in values()) if (type.code == code) return type
            return null
        }
    }
}
