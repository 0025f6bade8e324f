/*
 * Returns empty text when there is no user or labels are hidden. Otherwise it translates the
 * style's name template key, loads that template from the bar's engine and renders it with the
 * user bound as "user".
 */
package com.renmetix.androidcore.engine.navbar

import com.renmetix.androidcore.engine.user.User
import java.io.StringWriter

/**
 * Renders the welcome bar's name label text for a user.
 */
class WelcomeBarName(private val bar: BarButton.WelcomeBar): (User?) -> String {

    override fun invoke(u: User?): String {
        if((u == null) || bar.style.hideLabels) {
            return ""
        }
        val userFormat = bar.templateEngine.getTemplate(bar.localize.translateKey(bar.style.nameLabelTemplate))
        // The template writes into this buffer, and the buffer's contents become the label text.
        val buffer = StringWriter()
        userFormat.evaluate(buffer, mapOf("user" to u))
        return buffer.toString()
    }

}
