/*
 * Grouping modes for agenda lists; fromCode gives null for a null or unknown code.
 */
package com.renmetix.androidcore.grid.agenda

enum class AgendaGrouping(val code: String) {
    DAY("day"),
    MONTH("month");
    companion object {
        fun fromCode(code: String?): AgendaGrouping? = when(code) {
            null -> null
            else -> values().find { it.code == code }
        }
    }
}
