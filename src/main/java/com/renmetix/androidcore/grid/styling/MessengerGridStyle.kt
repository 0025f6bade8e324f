/*
 * Styles the conversations grid as a single-column list of rows with swipe actions on. It uses
 * conversation-specific empty-view text and icon, and a white-tinted new-conversation
 * floating-button icon. It derives from GridStyle directly, not from MagazineGridStyle, so the
 * shared settings are repeated here.
 */
package com.renmetix.androidcore.grid.styling

import android.graphics.Color
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.grid.GridLayoutType

class MessengerGridStyle(context: Context, fixedData: Map<String, Any?>?) :
    GridStyle(context, fixedData) {

    override val layoutType: GridLayoutType = GridLayoutType.ROWS

    override val supportsSwipeAction: Boolean = true

    override val maximumNumberOfColumns: Int = 1

    /**
     * Evaluated once when the style is built; when getBool returns null, the indicator defaults to
     * shown.
     */
    override val showScrollIndicator: Boolean = getBool(StyleProperty.SHOW_SCROLL_INDICATOR) ?: true

    override val defaultEmptyViewTitle: String by lazy {
        context.localize.translate(TranslationKey.EMPTY_CONVERSATIONS_TITLE)
    }

    override val defaultEmptyViewMessage: String by lazy {
        context.localize.translate(TranslationKey.EMPTY_CONVERSATIONS_MESSAGE)
    }

    override val emptyViewIcon: LocalImageResource by lazy {
        LocalImageResource("empty_conversations.png")
    }

    val floatingButtonIcon: LocalImageResource by lazy {
        Icon.NEW_CONVERSATION.imageResource
    }

    val floatingButtonIconColor: Int = Color.WHITE
}
