/*
 * Builds empty-state messages: the create factory translates each non-null key through Localize
 * and passes the icon through unchanged, so a null key gives a null field rather than a
 * translation.
 */
package com.renmetix.androidcore.engine.styling

import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.i18n.TranslationKey

/**
 * A message and icon shown when there is no content to show.
 */
data class EmptyContentMessage(
    val title: String?,
    val body: String?,
    val icon: EmptyIcon?,
    val button: String?
) {
    companion object Factory {
        /**
         * Title and body must be passed but may be null, while icon and button default to null.
         */
        fun create(
            localize: Localize,
            title: TranslationKey?,
            body: TranslationKey?,
            icon: EmptyIcon? = null,
            button: TranslationKey? = null
        ): EmptyContentMessage =
            EmptyContentMessage(
                title?.let(localize::translate),
                body?.let(localize::translate),
                icon,
                button?.let(localize::translate)
            )
    }
}
