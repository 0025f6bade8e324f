/*
 * Supplies the search screen's grid styling on top of the magazine grid style. It adds localized
 * texts for the empty state, with separate wording for when filters are applied, plus the search
 * bar hint, the reset-filters button text and the filter icon. Each text is translated through
 * context.localize on first read and then cached by lazy. The top bar gets no buttons on either
 * side.
 */
package com.renmetix.androidcore.grid.styling

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.navbar.BarButtonParams
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource

class SearchGridStyle(
    context: Context,
    fixedData: Map<String, Any?>?
) : MagazineGridStyle(context, fixedData) {

    val emptyFilteredTitle: String by lazy { context.localize.translate(TranslationKey.EMPTY_SEARCH_TITLE_FILTERED) }
    val emptyFilteredMessage: String by lazy { context.localize.translate(TranslationKey.EMPTY_SEARCH_MESSAGE_FILTERED) }

    val defaultQueryHint: String by lazy { context.localize.translate(TranslationKey.SEARCH_BAR_DEFAULT_HINT) }

    val filterIcon = Icon.PREFERENCES

    val resetFiltersButtonText: String by lazy { context.localize.translate(TranslationKey.SEARCH_RESET_FILTERS) }

    /**
     * Returns a new empty list on each read, so the search grid shows no right-side buttons,
     * whatever the parent style defines.
     */
    override val topBarRightItems: List<BarButtonParams> get() = listOf()

    /**
     * Same as the right side: no left-side buttons.
     */
    override val topBarLeftItems: List<BarButtonParams> get() = listOf()

    override val defaultEmptyViewTitle: String by lazy { context.localize.translate(TranslationKey.EMPTY_SEARCH_TITLE) }

    override val defaultEmptyViewMessage: String by lazy {
        context.localize.translate(TranslationKey.EMPTY_SEARCH_MESSAGE)
    }

    override val emptyViewIcon: LocalImageResource by lazy { LocalImageResource("empty_search.png") }

}
