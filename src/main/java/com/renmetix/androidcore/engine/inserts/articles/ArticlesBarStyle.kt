/*
 * Carousel style variant for article bars: bar grid layout, a normal title font size of 14, no top
 * edge padding and a capped number of articles.
 */
package com.renmetix.androidcore.engine.inserts.articles

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.carousel.CarouselStyle
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.grid.GridLayoutType

class ArticlesBarStyle(context: Context, fixedData: Map<String, Any?>?) : CarouselStyle(context, fixedData) {

    override val layoutType = GridLayoutType.BAR

    override fun createFontSizeMap() = mapOf(
        StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(14F)
    )

    override val topEdgePadding = 0F

    /**
     * NUMBER_OF_ARTICLES defaults to 10 when unset and is clamped to at most 10, so 25 gives 10
     * and 4 gives 4; values below 1 are not raised.
     */
    override val maxItems get() = (getInt(StyleProperty.NUMBER_OF_ARTICLES) ?: 10).coerceAtMost(10)
}
