package com.renmetix.androidcore.android

/**
 * How media fills its frame: FIT shows it whole, FILL crops it to cover the frame.
 */
enum class ScaleMode(val code: String) {
    FIT("fit"),
    FILL("fill");

    companion object {
        fun fromCode(code: String): ScaleMode? = values().firstOrNull { it.code == code }
    }
}
