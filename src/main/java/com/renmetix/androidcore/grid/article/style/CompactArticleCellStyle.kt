/*
 * Compact flex cell style that keeps all FlexArticleCellStyle behaviour but reports its own
 * component name, takes ARTICLE_CELL as parent and sets the toolbar spacer height to 0 instead of
 * 40.
 */
package com.renmetix.androidcore.grid.article.style

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.Theme

class CompactArticleCellStyle(context: Context, fixedData: Map<String, Any?>?, fixedTheme: Theme?) : FlexArticleCellStyle(context, fixedData, fixedTheme) {

    override val name: StyleableComponentName get() = StyleableComponentName.COMPACT_ARTICLE_CELL
    override val parentName: StyleableComponentName get() = StyleableComponentName.ARTICLE_CELL

    override val articleToolBarSpacerHeight: Int get() = 0
}
