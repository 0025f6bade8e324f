package com.renmetix.androidcore.grid.styling

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.grid.CellItem

open class ItemsListStyle(context: Context, fixedData: Map<String, Any?>?) : GridStyle(context, fixedData) {

    open val itemsCellItem : CellItem? = null

    // Used as a fallback for the list's text when it is empty
    override val defaultEmptyViewTitle by lazy {
        context.localize.translate(TranslationKey.EMPTY_CHANNEL_TITLE)
    }

    // Used as a fallback for the list's text when it is empty
    override val defaultEmptyViewMessage by lazy {
        context.localize.translate(TranslationKey.EMPTY_CHANNEL_MESSAGE)
    }

    // Used as a fallback for the list's image when it is empty
    override val emptyViewIcon by lazy {
        LocalImageResource("empty_channel.png")
    }

    override val name: StyleableComponentName
        get() = StyleableComponentName.LIST

    /**
     * This is read once at construction and defaults to true, unlike the GridStyle getter, which
     * defaults to false.
     */
    override val showScrollIndicator: Boolean = getBool(StyleProperty.SHOW_SCROLL_INDICATOR) ?: true

    /**
     * This is null when no article count is configured.
     */
    open val maxItems: Int? by lazy {
        getInt(StyleProperty.NUMBER_OF_ARTICLES)
    }

    open val showIndexTitles: Boolean by lazy {
        getBool(StyleProperty.SHOW_INDEX_TITLES) ?: true
    }

    // Items lists force a 1-column layout
    override val maximumNumberOfColumns: Int
        get() = 1

    /**
     * Each access builds a new header style that shares this style's fixed data and theme.
     */
    open val headerStyle: ItemsListHeaderViewStyle
        get() = ItemsListHeaderViewStyle(context, fixedData, fixedTheme)

}
