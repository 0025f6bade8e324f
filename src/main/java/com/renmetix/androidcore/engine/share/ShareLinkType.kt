/*
 * Enumerates share link types by string code, with a lookup that returns null for unknown codes.
 */
package com.renmetix.androidcore.engine.share

/**
 * The type of share link.
 */
enum class ShareLinkType(val code: String) {
    UNIVERSAL("universal"),
    EXTERNAL("external");

    companion object {
        fun fromCode(code: String): ShareLinkType? = values().find {
            it.code == code
        }
    }

}
