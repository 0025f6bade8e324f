package com.renmetix.androidcore.engine.database.entity

/**
 * Used to indicate if a message is a system message or a message a user actually wrote.
 */
enum class MessageType(val code: String) {
    USER("user"),
    SYSTEM("system");

    companion object {
        /**
         * Exact, case-sensitive match; unknown codes return null.
         */
        fun fromCode(code: String): MessageType? { return MessageType.values().firstOrNull { it.code == code } }
    }
}
