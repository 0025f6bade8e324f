/*
 * Maps a fixed set of icon identifiers to bundled image assets and builds Android drawables from
 * them. Each entry's resourceName is used both to look the entry up from a string code and to form
 * two asset filenames, "icon_<resourceName>" for the normal image and
 * "icon_<resourceName>_selected" for an optional selected image. getDrawable loads both through
 * LocalImageResource and, when the selected image can be loaded, wraps the pair in a
 * StateListDrawable. The companion object also gives each settings module type a default icon.
 */
package com.renmetix.androidcore.engine.styling

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import com.renmetix.androidcore.content.settings.SettingsModuleType

/**
 * resourceName is matched exactly and spelled differently from entry to entry, with camelCase for
 * some and underscores for others, so ADD_TO_BOOKMARKS reads "icon_addToBookmarks" while
 * CLOSE_CIRCLED reads "icon_close_circled".
 */
enum class Icon(val resourceName: String) {

    FILTER("filter"),
    INFO("info"),
    EDIT("edit"),
    LOGOUT("logout"),
    MENU("menu"),
    NOTIFICATIONS("notifications"),
    PREFERENCES("preferences"),
    SETTINGS("settings"),
    USER("user"),
    HOME("home"),
    PLUGIN("plugin"),
    WORLD("world"),
    REFRESH("refresh"),
    SEARCH("search"),
    SHARE("share"),
    ADD_TO_BOOKMARKS("addToBookmarks"),
    BOOKMARKS("bookmarks"),
    CLOSE("close"),
    CLOSE_CIRCLED("close_circled"),
    WIZARD("wizard"),
    ARROW_UP("arrowUp"),
    ARROW_DOWN("arrowDown"),
    ARROW_LEFT("arrowLeft"),
    ARROW_RIGHT("arrowRight"),
    ARROW_UP_FILLED("arrowUpFilled"),
    ARROW_DOWN_FILLED("arrowDownFilled"),
    ARROW_LEFT_FILLED("arrowLeftFilled"),
    ARROW_RIGHT_FILLED("arrowRightFilled"),
    PDF("pdf"),
    POWERPOINT("powerpoint"),
    WORD("word"),
    EXCEL("excel"),
    MORE("more"),
    ACCOUNTS("accounts"),
    NEW_FILE("newFile"),
    VIDEO("video"),
    LIKE("like"),
    COMMENTS("comments"),
    SEND("send"),
    UPDATE("update"),
    NEW_CONVERSATION("new_conversation"),
    MESSENGER("messenger"),
    ADD_IMAGE("add_image"),
    SAVE("save"),
    DROP_RIGHT_ARROW("dropRightArrow"),
    CLOCK("clock"),
    LOCATION("location"),
    CALENDAR("calendar"),
    SPEAKER("speaker"),
    MAGAZINE("magazine"),
    SOCIAL_WALL("socialWall"),
    PEOPLEFINDER("peopleFinder"),
    CALL("call"),
    SMS("sms"),
    MAIL("mail"),
    PLUS("plus"),
    MAP("map"),
    RATING_STAR_ON("rating_star_on"),
    RATING_STAR_OFF("rating_star_off"),
    TOWER("tower"),
    HOURGLASS("hourglass"),
    TRASH("trash"),
    GROUP_CHAT("groupchat"),
    CHECKMARK_SELECTED("checkmarkSelected"),
    CHECKMARK_DESELECTED("checkmarkDeselected"),
    CAMERA("camera"),
    IN_APP_MESSAGE_SEND("inAppMessageSend"),
    TOOLS("tools"),
    SQUARES("squares"),
    REPLY("reply"),
    NEW_POST("new_post"),
    PROFILE_PICTURE("profilePicture"),
    ADD_TO_CONTACTS("addToContacts"),
    PHONE("phone"),
    WHATSAPP("whatsapp"),
    BIRTHDAYS("birthdays"),
    PLAY("play"),
    PLAY_ROUND("play_round"),
    PAUSE("pause"),
    PAUSE_ROUND("pause_round"),
    STOP("stop"),
    BUG("bug"),
    REORDER("reorder"),
    FOOTBALL("football"),
    QUESTION("question"),
    /**
     * Here the code differs from the entry name: CALENDAR_START is found by "date_start" and loads
     * "icon_date_start".
     */
    CALENDAR_START("date_start"),
    CALENDAR_END("date_end"),
    WARNING("warning"),
    TORCH("torch")

    /**
     * This semicolon ends the entry list and is required before the companion object and the
     * members that follow.
     */
    ;

    companion object {
        /**
         * This is a linear, case-sensitive search over all entries that returns null for an
         * unknown code. For example, "groupchat" gives GROUP_CHAT, while "groupChat" gives null.
         */
        fun fromCode(code: String): Icon? = entries.find { it.resourceName == code }

        /**
         * Several module types share one icon (WIZARD, SURVEY, POLL and APP_PREFERENCES all give
         * PREFERENCES). Any type not listed falls through to the else branch and gets INFO, so
         * this never returns null.
         */
        fun defaultIconFor(settingsModule: SettingsModuleType): Icon {
            fun part(part: SettingsModuleType): Icon = when (part) {
                SettingsModuleType.PREFERENCES -> PREFERENCES
                SettingsModuleType.NOTIFICATIONS -> NOTIFICATIONS
                SettingsModuleType.PLUGIN -> PLUGIN
                SettingsModuleType.ARTICLE -> INFO
                SettingsModuleType.BOOKMARKS -> BOOKMARKS
                SettingsModuleType.PEOPLE_FINDER -> PEOPLEFINDER
                SettingsModuleType.USER_PROFILE -> USER
                SettingsModuleType.EDIT_USER_PROFILE -> USER
                SettingsModuleType.USER_ACCOUNT -> ACCOUNTS
                SettingsModuleType.WIZARD -> PREFERENCES
                SettingsModuleType.SURVEY -> PREFERENCES
                SettingsModuleType.POLL -> PREFERENCES
                SettingsModuleType.LANGUAGE -> WORLD
                SettingsModuleType.CHANNEL -> MAGAZINE
                SettingsModuleType.SEARCH -> SEARCH
                SettingsModuleType.DEBUG -> BUG
                SettingsModuleType.URL -> WORLD
                SettingsModuleType.APP_PREFERENCES -> PREFERENCES
                else -> INFO
            }
            return part(settingsModule)
        }
    }

    /**
     * The !! throws a NullPointerException if load returns null, and nothing here catches it,
     * unlike the selected variant below.
     */
    fun getImageDrawable(context: Context): Drawable {
        return imageResource.load(context)!!
    }

    /**
     * Any Throwable from loading is turned into null, so a missing or unreadable selected asset
     * just means the icon has no selected state.
     */
    fun getSelectedImageDrawable(context: Context): Drawable? {
        return try {
            selectedImageResource.load(context)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The result is either the plain image or a two-state drawable. A view shows the "_selected"
     * asset only while it is in the selected state.
     */
    fun getDrawable(context: Context): Drawable {
        // First, create the regular (inactive image)
        val regularImage = getImageDrawable(context)
        // Now create the selected version, if present
        val selectedImage = getSelectedImageDrawable(context)
        val drawable = if (selectedImage != null) {
            StateListDrawable().apply {
                // Order matters: a StateListDrawable uses the first state set that matches, and
                // the empty set added next matches every state. If the two calls were swapped, the
                // selected image would never be shown.
                addState(intArrayOf(android.R.attr.state_selected), selectedImage)
                addState(intArrayOf(), regularImage)
            }
        } else {
            regularImage
        }
        return drawable
    }

    /**
     * The getter builds a new LocalImageResource on each access. For example, SEARCH gives the
     * filename "icon_search".
     */
    val imageResource
        get() = LocalImageResource(
            filename = "icon_$resourceName"
        )

    /**
     * For example, SEARCH gives "icon_search_selected". This is read only by
     * getSelectedImageDrawable, where load failures are swallowed.
     */
    private val selectedImageResource
        get() = LocalImageResource(
            filename = "icon_${resourceName}_selected"
        )
}
