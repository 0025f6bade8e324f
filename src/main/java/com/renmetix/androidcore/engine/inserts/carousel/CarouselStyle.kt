/*
 * Carousel styling built on GridStyle, where each property reads a style value and falls back to a
 * carousel default.
 */
package com.renmetix.androidcore.engine.inserts.carousel

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.grid.styling.GridStyle

open class CarouselStyle(
    context: Context,
    fixedData: Map<String, Any?>?) : GridStyle(context, fixedData) {
    override val name get() = StyleableComponentName.CAROUSEL
    override val layoutType get() = GridLayoutType.CAROUSEL
    override val omitEdgePadding get() = getBool(StyleProperty.OMIT_EDGE_PADDING) ?: true
    /**
     * Read once at construction rather than in a getter. A missing or unknown code gives LINES.
     */
    open val pageControlType =
        getString(StyleProperty.PAGE_CONTROL_TYPE)?.let { value ->
            CarouselPageControlType.fromCode(value) ?: CarouselPageControlType.LINES
        } ?: CarouselPageControlType.LINES
    /**
     * Null here unless a subclass overrides it; with null, CarouselPageIndicator keeps its
     * previous inactive color.
     */
    open val pageControlInactiveColor: Int? = null
    override val preferredColumnSpan get() = getInt(StyleProperty.PREFERRED_COLUMN_SPAN) ?: 2
    /**
     * Defaults to 3 and is capped at 10, with no lower bound.
     */
    open val maxItems get() = (getInt(StyleProperty.NUMBER_OF_ARTICLES) ?: 3).coerceAtMost(10)
    open val hidePageControl get() = getBool(StyleProperty.HIDE_PAGE_CONTROL) ?: false
    /**
     * Falls back to the remote-config media ratio.
     */
    val preferredRatio get() = getFloat(StyleProperty.PREFERRED_RATIO) ?: remoteConfig.media.preferredMediaRatio
}
