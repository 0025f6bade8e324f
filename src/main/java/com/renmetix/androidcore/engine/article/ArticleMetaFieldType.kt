/*
 * Meta field kinds keyed by config code; fromCode matches exactly and case-sensitively, and
 * returns null for null or unknown codes.
 */
package com.renmetix.androidcore.engine.article

enum class ArticleMetaFieldType(val type: String) {
    START("start"),
    END("end"),
    LOCATION("location"),
    EVENT_DATE("eventDate");

    companion object {
        fun fromCode(code: String?) = values().find { it.type == code }
    }
}
