/*
 * Article cell drawn as a thumbnail. Its body shows the article title instead of the intro text.
 * It is styled by ChannelThumbStyle and sizes its height ratio by the grid layout type.
 */
package com.renmetix.androidcore.grid.article

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.grid.channel.style.ChannelThumbStyle

class ArticleThumbCellItem(context: ArticleContext, params: Map<String, Any?>?): ArticleCellItem(context, params) {

    override val layoutResource: Int = R.layout.cell_article_thumb

    override val body: String?
        get() = article.title

    override fun createStyle() = ChannelThumbStyle(context, fixedStyleData)

    /**
     * A BAR layout fixes the ratio at 1, and any other layout takes heightRatio from the thumb
     * style.
     */
    val heightRatio: Float
        get() = if (layoutType == GridLayoutType.BAR) 1f else channelThumbStyle.heightRatio

    /**
     * A missing or unknown layout code counts as ROWS.
     */
    private val layoutType: GridLayoutType
        get() = style.getString(StyleProperty.GRID_LAYOUT_TYPE)?.let { GridLayoutType.fromCode(it) } ?: GridLayoutType.ROWS

    /**
     * The cast holds because createStyle returns a ChannelThumbStyle.
     */
    private val channelThumbStyle: ChannelThumbStyle
        get() = style as ChannelThumbStyle
}
