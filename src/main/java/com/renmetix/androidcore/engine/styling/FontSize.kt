package com.renmetix.androidcore.engine.styling

/**
 * The size to use for a typeface.
 */
enum class FontSize(private val code: String) {
    SMALL("small"),
    NORMAL("normal"),
    LARGE("large");

    /**
     * code is private, so this lookup is the only way to go from text to a value.
     */
    companion object {
        fun fromCode(code: String): FontSize? = values().find {
            it.code == code
        }
    }
}
