/*
 * Holds the empty-detail title, message and icon for a master-detail screen. It extends the plain
 * Style rather than GridStyle, so these are new members, not overrides.
 */
package com.renmetix.androidcore.grid.styling

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style

class MasterDetailNoSelectionStyle(context: Context, fixedData: Map<String, Any?>?) :
    Style(context, fixedData) {

    /**
     * Translated on first read, then cached.
     */
    val emptyDetailViewTitle: String by lazy {
        context.localize.translate(TranslationKey.EMPTY_DETAIL_VIEW_TITLE)
    }

    val emptyDetailViewMessage: String by lazy {
        context.localize.translate(TranslationKey.EMPTY_DETAIL_VIEW_MESSAGE)
    }

    val emptyViewIcon: LocalImageResource by lazy {
        LocalImageResource("empty_channel.png")
    }
}
