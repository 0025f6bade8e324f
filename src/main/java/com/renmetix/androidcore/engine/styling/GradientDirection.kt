/*
 * Lists the four gradient directions by string code; fromCode returns null for any code not
 * matching exactly.
 */
package com.renmetix.androidcore.engine.styling

/**
 * The direction for a gradient.
 */
enum class GradientDirection(val code: String) {
    DOWN("down"),
    LEFT("left"),
    RIGHT("right"),
    UP("up");

    companion object {
        fun fromCode(code: String): GradientDirection? = values().find {
            it.code == code
        }
    }
}
