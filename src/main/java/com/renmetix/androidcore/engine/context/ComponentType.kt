/*
 * Maps each component kind to its string code, with lookup by code and an icon name for some
 * kinds.
 */
package com.renmetix.androidcore.engine.context

enum class ComponentType(val code: String) {

    MAGAZINE("magazine"),
    INDEX("index"),
    URL("url"),
    ARTICLE_DETAIL("articleDetail"),
    ARTICLE_DETAIL_POPUP("articleDetailPopup"),
    MASTER_DETAIL("masterDetail"),
    PLUGIN("plugin"),
    PEOPLEFINDER("peoplefinder"),
    SETTINGS("settings"),
    MESSENGER("messenger"),
    NOTIFICATIONS("notifications"),
    ARTICLES_LIST("articlesList"),
    TICKET("ticket"),
    SCANNER("scanner");

    /**
     * Only six kinds have an icon name; every other kind yields null.
     */
    val iconImageName get() =
        when (this) {
            MAGAZINE -> "icon_logout"
            INDEX -> "icon_user"
            URL -> "icon_filter"
            PLUGIN -> "icon_notifications"
            PEOPLEFINDER -> "icon_preferences"
            SETTINGS -> "icon_info"
            else -> null
        }

    companion object {
        /**
         * Scans all values in declaration order for an exact, case-sensitive code match and
         * returns null when none matches, so "Magazine" gives null while "magazine" gives
         * MAGAZINE.
         */
        fun forCode(code: String): ComponentType? {
            for (item in values()) {
                if (item.code == code) return item
            }
            return null
        }
    }
}
