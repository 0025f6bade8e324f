/*
 * Lists the kinds of navigation bar icon button, each tied to a string code that fromCode maps
 * back to its constant.
 */
package com.renmetix.androidcore.engine.navbar

enum class IconButtonType(val code: String) {
    SETTINGS("settings"),
    PEOPLEFINDER("peoplefinder"),
    SEARCH("search"),
    BOOKMARKS("bookmarks"),
    WELCOME("welcome"),
    NOTIFICATIONS("notifications"),
    REPORTER_POST("reporter_post"),
    MESSENGER("messenger"),
    SOURCE_FILTER("sourcefilter"),
    EXPORT_CONTACT("export_contact"),
    GROUP_CONVERSATION_SETTINGS("group_conversation_settings"),
    CONVERSATION_BAR("conversation_bar"),
    ARTICLE("article"),
    CHANNEL("channel"),
    LIKE("like"),
    ORDER_CHANNELS("orderChannels"),
    CHANNELS_LIST("channelsList"),
    LOGIN("login"),
    PLUGIN("plugin");

    companion object {
        /**
         * A linear search with an exact, case-sensitive match, so "orderChannels" matches but
         * "orderchannels" yields null, as any unknown code does.
         */
        fun fromCode(code: String): IconButtonType? = values().firstOrNull { it.code == code }
    }
}
