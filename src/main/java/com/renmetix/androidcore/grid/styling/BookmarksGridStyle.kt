/*
 * Adapts the magazine grid style for bookmarks as a single-column row layout with a gap of 1.
 * Swipe actions are enabled and the top bar has no right-hand buttons. Empty-state texts, the icon
 * and search hints come from translation keys and are resolved lazily on first access. The scroll
 * indicator follows SHOW_SCROLL_INDICATOR and defaults to shown.
 */
package com.renmetix.androidcore.grid.styling

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.navbar.BarButtonParams
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.grid.GridLayoutType

class BookmarksGridStyle(
    context: Context,
    fixedData: Map<String, Any?>? = null
) : MagazineGridStyle(context, fixedData) {

    override val layoutType: GridLayoutType
        get() = GridLayoutType.ROWS

    override val maximumNumberOfColumns: Int
        get() = 1

    override val verticalGap: Float
        get() = 1.0F

    override val defaultEmptyViewTitle: String by lazy {
        context.localize.translate(TranslationKey.EMPTY_BOOKMARKS_TITLE)
    }

    override val defaultEmptyViewMessage: String by lazy {
        context.localize.translate(TranslationKey.EMPTY_BOOKMARKS_MESSAGE)
    }

    override val emptyViewIcon: LocalImageResource by lazy {
        LocalImageResource("empty_bookmarks.png")
    }

    /**
     * This is evaluated once when the object is constructed, unlike the getter-backed overrides,
     * so the value is fixed for the life of this style.
     */
    override val showScrollIndicator: Boolean = getBool(StyleProperty.SHOW_SCROLL_INDICATOR) ?: true

    val defaultQueryHint by lazy { context.localize.translate(TranslationKey.SEARCH_BAR_DEFAULT_HINT) }

    val emptySearchViewTitle by lazy { context.localize.translate(TranslationKey.EMPTY_SEARCH_TITLE_FILTERED) }

    val emptySearchViewSubtitle by lazy { context.localize.translate(TranslationKey.EMPTY_SEARCH_MESSAGE_FILTERED) }

    override val supportsSwipeAction: Boolean
        get() = true

    override val topBarRightItems: List<BarButtonParams>
        get() = emptyList()
}
