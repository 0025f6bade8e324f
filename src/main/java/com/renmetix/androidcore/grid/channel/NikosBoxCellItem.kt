package com.renmetix.androidcore.grid.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.grid.article.ArticleCellItem
import com.renmetix.androidcore.grid.channel.style.NikosBoxStyle
import kotlin.math.ceil

/**
 * Cell for a channel shown as a box of its latest articles.
 *
 * @property articleRows Article cell items of the channel, styled with this cell's style.
 */
class NikosBoxCellItem(
    context: ChannelContext,
    params: Map<String, Any?>? = null
) : ChannelCellItem(context, params) {

    // Translatable strings
    val readMoreLabel = localize.translate(TranslationKey.READ_MORE)

    // Other Properties
    val articleRows: LiveData<List<ArticleCellItem>> = (context.database
        .articleDao()
        .getLiveChannelArticles(context.channel.id, context.channel.category, (style as NikosBoxStyle).maxItems)
        .map { articles ->
            articles.map { profile ->
                ArticleContext.create(profile, context).createCellItem(createStyle())
            }
        } as MutableLiveData<List<ArticleCellItem>>)
        .also { it.assign(emptyList()) }

    /**
     * Computes the column span from the style's minimum width and the given column width.
     *
     * @return Column span value.
     */
    override fun preferredColumnSpanForColumnWidth(columnWidth: Float?): Int {
        // The span is the fewest columns that hold the style's minimum width. For example, minimum
        // 300 and column width 140 give ceil(2.14) = 3. With no column width or no minimum width,
        // the superclass decides the span.
        columnWidth?.let { width ->
            return style.minimumWidth?.let { minimum ->
                ceil(minimum / width).toInt()
            } ?: super.preferredColumnSpanForColumnWidth(columnWidth)
        } ?: return super.preferredColumnSpanForColumnWidth(columnWidth)
    }

    /**
     * Layout resource (custom for this [CellItem]).
     */
    override val layoutResource = R.layout.cell_nikos_box

    /**
     * Returns a new style for this cell.
     */
    override fun createStyle() = NikosBoxStyle(context, fixedStyleData, null)
}
