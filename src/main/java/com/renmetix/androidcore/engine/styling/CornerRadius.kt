package com.renmetix.androidcore.engine.styling

/**
 * The radius to use for an item's corners.
 */
@Suppress("MagicNumber")
enum class CornerRadius(val code: String, val value: Int) {
    NONE("none", 0),
    MEDIUM("medium", 4),
    LARGE("large", 12);

    companion object {
        /**
         * Returns null for an unknown code, and callers choose their own fallback.
         */
        fun fromCode(code: String): CornerRadius? = values().find {
            it.code == code
        }
    }
}
