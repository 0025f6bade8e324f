/*
 * Thumbnail kinds with their string codes; fromCode needs an exact, case-sensitive match and
 * returns null for any unknown code.
 */
package com.renmetix.androidcore.grid.channel

enum class ChannelThumbType(val code: String) {
    NORMAL("normal"),
    LIST("list"),
    ICON("icon"),
    CAROUSEL("carousel"),
    TITLE("title"),
    BUTTON("button"),
    EVENT("event"),
    ICON_BANNER("iconBanner"),
    SECTION_HEADER("sectionHeader");

    companion object {

        fun fromCode(code: String): ChannelThumbType? {
            return values().firstOrNull { it.code == code }
        }
    }
}
