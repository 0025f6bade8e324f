package com.renmetix.androidcore.engine.styling

import android.view.Gravity

/**
 * The corner to use for an item. The included [gravity] matches the platform's own [Gravity]
 * constants
 */
enum class Corner(val code: String, val gravity: Int) {
    /**
     * Flags are combined with a bitwise or, so each corner sets exactly one vertical and one
     * horizontal gravity flag.
     */
    TOP_LEFT("topleft", Gravity.TOP or Gravity.LEFT),
    TOP_RIGHT("topright", Gravity.TOP or Gravity.RIGHT),
    BOTTOM_LEFT("bottomleft", Gravity.BOTTOM or Gravity.LEFT),
    BOTTOM_RIGHT("bottomright", Gravity.BOTTOM or Gravity.RIGHT);

    companion object {
        /**
         * Unknown or differently cased codes return null.
         */
        fun fromCode(code: String): Corner? = values().find {
            it.code == code
        }
    }
}
