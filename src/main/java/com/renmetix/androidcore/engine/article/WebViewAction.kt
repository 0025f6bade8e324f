/*
 * Defines the single web view action code; fromCode returns it on an exact match, otherwise null.
 */
package com.renmetix.androidcore.engine.article

enum class WebViewAction(val code: String) {
    ADD_AGENDA_ITEM_TO_CALENDAR("addAgendaItemToCalendar");

    companion object {
        fun fromCode(code: String): WebViewAction? {
            return values().find { it.code == code }
        }
    }
}
