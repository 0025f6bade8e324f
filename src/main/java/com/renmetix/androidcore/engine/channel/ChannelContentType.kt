/*
 * Enumerates channel content types by their string code and attaches a recommended icon to each
 * type that has one.
 */
package com.renmetix.androidcore.engine.channel

import com.renmetix.androidcore.engine.styling.Icon

/**
 * The [Channel] content type.
 */
enum class ChannelContentType(val type: String) {

    NORMAL("normal"),
    AGENDA("agenda"),
    REPORTER("reporter"),
    PEOPLE_FINDER("peoplefinder"),
    EVENT("event"),
    TICKET("ticket"),
    SCANNER("scanner");

    companion object {

        fun fromCode(code: String?): ChannelContentType? {
            // A missing code yields null, the same result as an unrecognized one.
            if (code == null) {
                return null
            }

            // The match is exact and case-sensitive, so "peopleFinder" would not resolve to
            // PEOPLE_FINDER.
            return values().firstOrNull { it.type == code }
        }

    }

    /**
     * The icon recommended for this content type, or `null` if there is none.
     */
    val icon: Icon? get() = when(this) {
        // AGENDA and EVENT share the calendar icon, and NORMAL falls through to null.
        AGENDA -> Icon.CALENDAR
        EVENT -> Icon.CALENDAR
        REPORTER -> Icon.SOCIAL_WALL
        PEOPLE_FINDER -> Icon.PEOPLEFINDER
        TICKET -> Icon.MORE
        SCANNER -> Icon.CAMERA
        else -> null
    }

}
