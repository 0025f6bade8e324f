/*
 * Picks the greeting. It is empty when labels are hidden, a birthday greeting when the user's
 * birthday is today, and the localized welcome otherwise.
 */
package com.renmetix.androidcore.engine.navbar

import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.user.User

/**
 * Builds the welcome bar's greeting text for a user.
 */
class WelcomeBarMessage(private val bar: BarButton.WelcomeBar): (User?) -> String {

    override fun invoke(u: User?): String {
        if(bar.style.hideLabels) {
            return ""
        }
        // A null user skips the birthday check and gets the general welcome.
        return if(u != null && u.hasBirthdayToday()) {
            bar.localize.translate(TranslationKey.GREET_BIRTHDAY)
        } else {
            bar.localize.welcome()
        }
    }

}
