/*
 * Supplies the styling for a magazine grid. It keeps the GridStyle layout, uses channel-specific
 * empty-view text and icon, and adds a floating post-button icon tinted white. The empty-view
 * strings are translated through the context's localizer on first read and then cached by lazy.
 */
package com.renmetix.androidcore.grid.styling

import android.graphics.Color
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName

open class MagazineGridStyle(context: Context, fixedData: Map<String, Any?>?) :
    GridStyle(context, fixedData) {

    override val defaultEmptyViewTitle: String by lazy {
        context.localize.translate(TranslationKey.EMPTY_CHANNEL_TITLE)
    }

    override val defaultEmptyViewMessage: String by lazy {
        context.localize.translate(TranslationKey.EMPTY_CHANNEL_MESSAGE)
    }

    override val emptyViewIcon: LocalImageResource by lazy {
        LocalImageResource("empty_channel.png")
    }

    val postArticleFloatingButtonIcon: LocalImageResource by lazy {
        Icon.NEW_POST.imageResource
    }

    /**
     * Read once when the style is built; when getBool returns null, the indicator defaults to
     * shown.
     */
    override val showScrollIndicator: Boolean = getBool(StyleProperty.SHOW_SCROLL_INDICATOR) ?: true

    val floatingButtonIconColor = Color.WHITE

    override val name: StyleableComponentName get() = StyleableComponentName.MAGAZINE_VIEW
}
