/*
 * Supplies the bricks insert's style values, read from style properties with fixed fallbacks when
 * a property is absent.
 */
package com.renmetix.androidcore.engine.inserts.articles

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.grid.styling.GridStyle

class ArticlesBricksStyle(context: Context, fixedData: Map<String, Any?>?) : GridStyle(context, fixedData) {
    override val name: StyleableComponentName
        get() = StyleableComponentName.CAROUSEL
    override val layoutType: GridLayoutType
        get() = GridLayoutType.BRICKS
    /**
     * Read once at construction, unlike the getters below, which re-read the property on every
     * access.
     */
    override val preferredColumnSpan: Int = getInt(StyleProperty.PREFERRED_COLUMN_SPAN) ?: 3
    val imageRatio: Float
        get() = getFloat(StyleProperty.PREFERRED_MEDIA_RATIO) ?: 2f / 3f
    val maxItems: Int
        get() = (getInt(StyleProperty.NUMBER_OF_ARTICLES) ?: 3).coerceAtLeast(3)
}
