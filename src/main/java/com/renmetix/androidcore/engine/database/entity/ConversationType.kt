/*
 * Maps each conversation type to its string code, and fromCode returns null when no type has the
 * given code.
 */
package com.renmetix.androidcore.engine.database.entity

enum class ConversationType(val code: String) {
    GROUP("group"), PERSONAL("personal");

    companion object {
        fun fromCode(code: String): ConversationType? = values().find { it.code == code }
    }
}
