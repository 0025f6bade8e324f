/*
 * Styles the notifications list like MessengerGridStyle, as single-column rows with swipe actions
 * and a scroll indicator that is on by default. It differs in its notification empty-view text and
 * icon and in having no floating button.
 */
package com.renmetix.androidcore.grid.styling

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.grid.GridLayoutType

class NotificationsGridStyle(context: Context, fixedData: Map<String, Any?>?) :
    GridStyle(context, fixedData) {

    override val layoutType: GridLayoutType = GridLayoutType.ROWS

    override val supportsSwipeAction: Boolean = true

    override val maximumNumberOfColumns: Int = 1

    override val showScrollIndicator: Boolean = getBool(StyleProperty.SHOW_SCROLL_INDICATOR) ?: true

    /**
     * Translated through the context's localizer on first read and reused afterwards, so building
     * the style does not call translate.
     */
    override val defaultEmptyViewTitle: String by lazy {
        context.localize.translate(TranslationKey.NOTIFICATION_EMPTY_TITLE)
    }

    override val defaultEmptyViewMessage: String by lazy {
        context.localize.translate(TranslationKey.NOTIFICATION_EMPTY_MESSAGE)
    }

    override val emptyViewIcon: LocalImageResource by lazy {
        LocalImageResource("empty_notifications.png")
    }
}
