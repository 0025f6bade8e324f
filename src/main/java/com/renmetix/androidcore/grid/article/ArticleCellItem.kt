/*
 * Base for grid cells that show one article taken from an ArticleContext. Meta comes from the
 * source title, and title, body, author, date and image come from the article. Read state is
 * exposed as LiveData derived from the platform's read-article store. Subclasses supply the layout
 * and may swap the style. Diffing treats cells as the same item by article id and as the same
 * content by magazine content plus source.
 */
package com.renmetix.androidcore.grid.article

import android.view.View
import androidx.lifecycle.LiveData
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.android.nullIfEmpty
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.media.mediaItems.CellRepresentableMediaItem
import com.renmetix.androidcore.engine.media.mediaItems.VideoMediaItem
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.timeAgo
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.article.style.ArticleCellStyle

abstract class ArticleCellItem(override val context: ArticleContext, params: Map<String, Any?>?,
                      onClickHandler: ((View, Context) -> Unit)? = null):
        CellItem(context, params, onClickHandler) {

    /**
     * The store keeps ids as strings, so the article id is converted before lookup, and a null id
     * set counts as unread.
     */
    val isRead: LiveData<Boolean> =
            context.root.platform.readArticlesStore.readArticleIdsLive.map { (it?.contains(article.id.toString())) ?: false }

    override fun createStyle(): Style = ArticleCellStyle(context, fixedStyleData, null)

    override val meta: String?
        get() = sourceTitle
    /**
     * Lazy values here are computed once on first read, while body is recomputed on each read and
     * reflects the current style.
     */
    override val title: String? by lazy { article.title?.trim() }
    override val body: String?
        get() {
            // Newlines are flattened to spaces so intro and description read as one line of text.
            val intro = article.intro?.trim()?.replace('\n', ' ')
            val descr = article.descr?.trim()?.replace('\n', ' ')
            // For example, with intro "A" and descr "B" the body is "A B", or just "A" when
            // forceIntroIfExists is set. If both are null, the empty join goes through
            // nullIfEmpty.
            return if (style.forceIntroIfExists && !intro.isNullOrBlank()) {
                listOf(intro, null as String?)
            } else {
                listOf(intro, descr)
            }.filterNotNull().joinToString(" ").nullIfEmpty()
        }
    override val author: String? by lazy { article.authorName?.trim() }
    override val date: String? by lazy {
        // A publication time in the past becomes relative text via timeAgo, and a time at or after
        // now is formatted by the style. Being lazy, the relative text does not update while the
        // cell lives.
        if (article.cdate.time < System.currentTimeMillis()) {
            timeAgo(article.cdate)
        } else {
            style.formattedDate(article.cdate)
        }
    }
    override val mainImage: String? by lazy { cellMediaItem?.coverImageLink }
    val article: Article
        get() = context.article
    /**
     * The video icon is shown only when the cell's media item is a VideoMediaItem.
     */
    val showVideoIcon: Boolean
        get() = cellMediaItem is VideoMediaItem
    /**
     * Open so subclasses can replace the source label, which also feeds meta.
     */
    open val sourceTitle: String? by lazy { context.source.localizedTitle(context.localize)  }

    val cellMediaItem: CellRepresentableMediaItem?
        get() = article.mediaItemForCell

    override fun areItemsTheSame(other: CellItem) = (other as? ArticleCellItem)?.let {
        article.id == it.article.id
    } ?: false

    /**
     * A source change alone makes contents differ, so the cell is rebound even when the article is
     * unchanged.
     */
    override fun areContentsTheSame(other: CellItem) = (other as? ArticleCellItem)?.let {
        article.articleMagazineContentIsEqual(it.article) && context.source == it.context.source
    } ?: false
}
