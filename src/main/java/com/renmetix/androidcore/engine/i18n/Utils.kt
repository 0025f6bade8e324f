/*
 * Turns separated keys into readable labels: beautify splits on separators and capitalizes each
 * piece through capitalize, which changes only a leading lowercase character.
 */
package com.renmetix.androidcore.engine.i18n

import java.util.Locale

/**
 * For example, "group.top_news" becomes "Group Top News"; adjacent separators leave empty pieces,
 * so extra spaces remain.
 */
fun beautify(key: String) = key.split(" ", ",", "-", "_", ".").joinToString(" ") { it.capitalize(Locale.US) }

fun String.capitalize(locale: Locale): String {
    if (this.isNotEmpty()) {
        val first = this[0]

        if (Character.isLowerCase(first)) {
            return buildString {
                // Prefer the title case form when it differs from the plain upper case one
                val title = first.titlecaseChar()
                if (title != first.uppercaseChar())
                    append(title)
                else
                    append(this@capitalize.substring(0, 1).uppercase(locale))
                append(this@capitalize.substring(1))
            }
        }
    }

    // Empty strings and strings not starting lowercase come back unchanged.
    return this
}
