/*
 * Carousel style for cards: at most ten articles, dot page indicators whose inactive color is the
 * separator color, and the cards grid layout.
 */
package com.renmetix.androidcore.engine.inserts.cards

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.carousel.CarouselPageControlType
import com.renmetix.androidcore.engine.inserts.carousel.CarouselStyle
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.grid.GridLayoutType

class CardsCarouselStyle(context: Context, fixedData: Map<String, Any?>?)
    : CarouselStyle(context, fixedData)
{
    override val maxItems: Int get() {
        // Cards allow 10 max
        val maxNum = getInt(StyleProperty.NUMBER_OF_ARTICLES) ?: 10
        // A missing NUMBER_OF_ARTICLES gives 10, a configured 15 is clamped to 10, and 4 stays 4;
        // zero or negative values are passed through.
        return if(maxNum > 10) 10 else maxNum
    }

    override val pageControlType: CarouselPageControlType = CarouselPageControlType.DOTS

    override val pageControlInactiveColor: Int? get() {
        return getColor(StyleProperty.SEPARATOR_COLOR)
    }

    override val layoutType: GridLayoutType
        get() = GridLayoutType.CARDS
}
