/*
 * Lists the possible check-in outcomes, each paired with the string code used to look it up.
 */
package com.renmetix.androidcore.engine.widgets.eventcheckin

enum class EventCheckInResult (val code: String) {
    VALID("valid"),
    INVALID("INVALID_TICKET"),
    USED_TICKET("USED_TICKET"),
    INVALID_EVENT("INVALID_EVENT"),
    REGISTRATION_MISSING("REGISTRATION_MISSING"),
    EVENT_NOT_FOUND("EVENT_NOT_FOUND"),
    UKNOWN_ERROR("UNKNOWN_ERROR");

    companion object {
        fun fromCode(c: String?): EventCheckInResult? {
            // The match is exact and case-sensitive, so "valid" yields VALID, while "VALID", null
            // or an unlisted code yields null.
            return values().find { c == it.code }
        }
    }
}
