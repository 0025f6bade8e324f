package com.renmetix.androidcore.engine.article

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.ToolBarStyle

/**
 * Article Detail Magazine Toolbar Style
 *
 * @property articleContext The Article Context for this toolbar
 * @property containerName The container name for this toolbar, set to
 * [StyleableComponentName.DETAIL_MAGAZINE].
 */
class ArticleDetailMagazineToolbarStyle(
    articleContext: Context,
) : ToolBarStyle(articleContext, null, null) {
    /**
     * This is always DETAIL_MAGAZINE, whatever the article context. The base class gets null for
     * its other two arguments.
     */
    override val containerName: StyleableComponentName?
        get() = StyleableComponentName.DETAIL_MAGAZINE
}
