/*
 * Lists message kinds identified by string codes; fromCode returns the constant whose code equals
 * the given string exactly, or null.
 */
package com.renmetix.androidcore.engine.article

enum class BridgeMessageType(val code: String) {
    PRINT("print"),
    MEDIA_ITEM_CLICKED("mediaItemClicked"),
    OPEN_IMAGE_URL("openImageUrl"),
    NATIVE_ACTION("nativeAction");

    companion object {
        fun fromCode(code: String): BridgeMessageType? {
            return values().find { it.code == code }
        }
    }
}
