/*
 * Lists the keys used to read values out of a channel's info map, each paired with the string code
 * used in that map, and resolves a code back to its key.
 */
package com.renmetix.androidcore.engine.channel

/**
 * The keys to access values in the [Channel.channelInfo] map.
 */
enum class ChannelInfoKey(val code: String) {

    THUMB_ICON("thumbIcon"),
    THUMB_IMAGE("thumbImage"),
    DEFAULT_IMAGE("defaultImage"),
    COLOR("color"),
    URL("url"),
    PLUGIN("plugin"),
    BUTTON("button"),
    TITLE("title"),
    SETTINGS("settings"),
    PEOPLE_FINDER_CONFIG("peopleFinderConfig"),
    /**
     * The event date keys use the short codes "start" and "end", not codes derived from the
     * constant names.
     */
    EVENT_START_DATE("start"),
    EVENT_END_DATE("end"),
    LOCATION("location"),
    TICKET_FIELD("ticketField"),
    TICKET("ticket"),
    EVENT_ID("eventId"),
    INTRO("intro"),
    CONTENT_TYPE("contentType"),
    GROUP_BY("groupBy");

    companion object {

        /**
         * Scans all keys in order and returns null when no code matches exactly.
         */
        fun fromCode(code: String): ChannelInfoKey? {
            for (enum in values()) {
                if (enum.code == code) {
                    return enum
                }
            }
            return null
        }

    }

}
