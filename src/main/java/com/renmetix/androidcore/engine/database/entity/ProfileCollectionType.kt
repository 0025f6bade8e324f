/*
 * Lists the profile collection kinds, each tied to a string code that fromCode turns back into a
 * constant.
 */
package com.renmetix.androidcore.engine.database.entity

enum class ProfileCollectionType(val code: String) {
    MAIN("main"),
    SEARCH_RESULTS("search_results"),
    CONNECTIONS("connections"),
    CONVERSATION_MEMBERS("conversation_members"),
    CHANNEL_BASED("channel_based"),
    BIRTHDAYS("birthdays");

    companion object {
        /**
         * Matching is exact and case-sensitive, so unknown or differently cased codes give null.
         */
        fun fromCode(code: String): ProfileCollectionType? { return values().firstOrNull { it.code == code } }
    }
}
