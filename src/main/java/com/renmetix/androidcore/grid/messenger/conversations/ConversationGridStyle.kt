/*
 * Configures the grid that shows a conversation: a reversed linear layout with no gaps, a visible
 * scroll indicator and a hidden title. It also holds icons, tints and text styles for the send,
 * add-image and reply controls. Colors and fonts are read from theme properties on each access.
 * The top bar buttons depend on whether the context's conversation is a group.
 */
package com.renmetix.androidcore.grid.messenger.conversations

import android.graphics.Color
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.database.entity.ConversationType
import com.renmetix.androidcore.engine.navbar.BarButtonParams
import com.renmetix.androidcore.engine.navbar.IconButtonType
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.TextStyle
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.grid.styling.GridStyle

@Suppress("MemberVisibilityCanBePrivate")
class ConversationGridStyle(
    context: ConversationContext, fixedData: Map<String, Any?>?
) : GridStyle(
    context, fixedData
) {
    /**
     * Read once at construction, so the top bar buttons do not follow a later change of the
     * conversation type.
     */
    private val isGroupConversation = context.conversation.type == ConversationType.GROUP

    override val layoutType = GridLayoutType.REVERSED_LINEAR
    override val verticalGap = 0f
    override val horizontalGap = 0f
    override val showScrollIndicator = true

    override val hideTitle = true

    override val topBarRightItems: List<BarButtonParams>
        get() = mutableListOf<BarButtonParams>().apply {
            add(BarButtonParams(IconButtonType.CONVERSATION_BAR.code))
            if (isGroupConversation) {
                add(BarButtonParams(IconButtonType.GROUP_CONVERSATION_SETTINGS.code))
            }
        }.toList()

    val sendButtonIcon
        get() = Icon.SEND
    val discardImageButtonIconTint: Int
        get() = Color.WHITE
    val addImageIcon
        get() = Icon.CAMERA
    val replyMessageViewBackgroundColor
        get() = getColor(StyleProperty.MESSAGE_SECONDARY_BUBBLE_BACKGROUND_COLOR)

    val replyDiscardIcon
        get() = Icon.CLOSE_CIRCLED
    val replyDiscardButtonIconTint
        get() = getColor(StyleProperty.TEXT_COLOR)
    val replyNameTextStyle: TextStyle
        get() {
            // Only the typeface comes from TITLE_FONT; the size is fixed at 13.
            val (typeface, _) = getFont(StyleProperty.TITLE_FONT)
            val textColor = getColor(StyleProperty.TITLE_TEXT_COLOR)
            return TextStyle(typeface, textColor, 13f)
        }
}
