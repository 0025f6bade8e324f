/*
 * Builds the view data for the flex article cell: large day and month labels, plus left and right
 * toolbar items for the byline and footer rows. Each row side reads its item types from the style,
 * drops duplicates and keeps only types the article context allows. It then maps each remaining
 * type to a toolbar item through createToolBarItem. hasBylineItems and hasFooterItems apply the
 * same allow check, so a row they report as empty yields two empty lists.
 */
package com.renmetix.androidcore.grid.article

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.feature.LikeButtonMode
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.grid.article.style.FlexArticleCellStyle
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItem
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItemType
import java.text.SimpleDateFormat

open class FlexArticleCellItem(
    context: ArticleContext,
    params: Map<String, Any?>?,
    onClickHandler: ((View, Context) -> Unit)? = null) : ArticleCellItem(context, params, onClickHandler) {

	override val layoutResource: Int = R.layout.cell_flex_article

    override fun createStyle(): FlexArticleCellStyle {
        return FlexArticleCellStyle(context, fixedStyleData, null)
    }

    /**
     * The cast throws if style is not a FlexArticleCellStyle, so subclasses that override
     * createStyle, as the compact cell does, must return a subtype of it.
     */
    val flexArticleCellStyle
        get() = style as FlexArticleCellStyle

    /**
     * A new formatter is built on every read from the style's pattern and the remote config
     * locale, and it formats the article's creation date.
     */
    val dayLabelText
        get() = SimpleDateFormat(flexArticleCellStyle.largeDateDayFormat, remoteConfig.locale).format(article.cdate)
    val monthLabelText
        get() = SimpleDateFormat(flexArticleCellStyle.largeDateMonthFormat, remoteConfig.locale).format(article.cdate)

    /**
     * True when at least one configured byline type, on either side, passes the context's allow
     * check; duplicates make no difference here.
     */
    val hasBylineItems
        get() = (flexArticleCellStyle.bylineLeftItemTypes + flexArticleCellStyle.bylineRightItemTypes).any {
            context.toolBarItemIsAllowed(it)
        }

    val hasFooterItems
        get() = (flexArticleCellStyle.footerLeftItemTypes + flexArticleCellStyle.footerRightItemTypes).any {
            context.toolBarItemIsAllowed(it)
        }

    /**
     * distinct keeps each type's first occurrence in order, so [SHARE, DATE, SHARE] gives SHARE
     * then DATE before filtering.
     */
    protected open fun getBylineLeftItems(): List<ArticleToolBarItem> {
        return flexArticleCellStyle.bylineLeftItemTypes
            .distinct()
            .filter{context.toolBarItemIsAllowed(it)}
            .map { createToolBarItem(it) }
    }

    protected open fun getBylineRightItems(): List<ArticleToolBarItem> {
        return flexArticleCellStyle.bylineRightItemTypes.distinct()
            .filter{context.toolBarItemIsAllowed(it)}
            .map { createToolBarItem(it) }
    }

    protected open fun getFooterLeftItems(): List<ArticleToolBarItem> {
        return flexArticleCellStyle.footerLeftItemTypes
            .distinct()
            .filter{context.toolBarItemIsAllowed(it)}
            .map { createToolBarItem(it) }
    }

    protected open fun getFooterRightItems(): List<ArticleToolBarItem> {
        return flexArticleCellStyle.footerRightItemTypes.distinct()
            .filter{context.toolBarItemIsAllowed(it)}
            .map { createToolBarItem(it) }
    }

    fun getByLineItems(): Pair<List<ArticleToolBarItem>, List<ArticleToolBarItem>> = Pair(getBylineLeftItems(), getBylineRightItems())

    fun getFooterBarItems(): Pair<List<ArticleToolBarItem>, List<ArticleToolBarItem>> = Pair(getFooterLeftItems(), getFooterRightItems())

    /**
     * The when has no else branch, so it must cover every ArticleToolBarItemType; a new constant
     * needs a branch here.
     */
    protected fun createToolBarItem(it: ArticleToolBarItemType): ArticleToolBarItem {
        return when (it){
            ArticleToolBarItemType.SHARE -> {
                ArticleToolBarItem.IconButton(Icon.SHARE.imageResource, null, it)
            }
            ArticleToolBarItemType.LIKE_MODERN, ArticleToolBarItemType.LIKE -> {
                // Any non-classic like mode is shown as the modern like item
                if (context.likesConf.mode == LikeButtonMode.CLASSIC){
                    ArticleToolBarItem.Toggle(Icon.LIKE, it)
                } else {
                    ArticleToolBarItem.Toggle(Icon.LIKE, ArticleToolBarItemType.LIKE_MODERN)
                }
            }
            ArticleToolBarItemType.BOOKMARK -> {
                ArticleToolBarItem.Toggle(Icon.ADD_TO_BOOKMARKS, it)
            }
            ArticleToolBarItemType.COMMENTS -> {
                ArticleToolBarItem.IconButton(Icon.COMMENTS.imageResource, null, it)
            }
            ArticleToolBarItemType.EDIT -> {
                ArticleToolBarItem.IconButton(Icon.EDIT.imageResource, null, it)
            }
            ArticleToolBarItemType.AUTHOR -> {
                // A missing author still yields a label, with empty text.
                ArticleToolBarItem.Label(author ?: "" , it)
            }
            ArticleToolBarItemType.SOURCE -> {
                // Copied into a local so the null check smart-casts it; with an icon the source
                // title goes into the button, otherwise it becomes a plain label.
                val sourceIconImage = context.sourceIconImage
                if (sourceIconImage != null) {
                    ArticleToolBarItem.IconButton(sourceIconImage, sourceTitle ?: "" , it)
                } else {
                    ArticleToolBarItem.Label(sourceTitle?:"", it)
                }
            }
            ArticleToolBarItemType.DATE -> {
                ArticleToolBarItem.Label(date ?: "", it)
            }
        }
    }
}
