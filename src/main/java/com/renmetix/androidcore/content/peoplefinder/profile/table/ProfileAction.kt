/*
 * Lists the contact actions a profile can offer, each with a string code and an icon; fromCode
 * maps a code back to its action.
 */
package com.renmetix.androidcore.content.peoplefinder.profile.table

import com.renmetix.androidcore.engine.styling.Icon

enum class ProfileAction(val code: String) {
    PHONE("phone"),
    MAIL("mail"),
    WHATSAPP("whatsApp"),
    MESSENGER("messenger");

    val icon: Icon
        get() = when (this) {
            ProfileAction.PHONE -> Icon.PHONE
            ProfileAction.MAIL -> Icon.MAIL
            ProfileAction.WHATSAPP -> Icon.WHATSAPP
            ProfileAction.MESSENGER -> Icon.MESSENGER
        }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "whatsapp" gives null and only "whatsApp"
         * matches.
         */
        fun fromCode(code: String): ProfileAction? {
            return ProfileAction.values().find { it.code == code }
        }
    }
}
