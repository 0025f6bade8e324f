/*
 * Builds the grid cell for a social network post on top of the flex article cell, supplying an
 * avatar, a network icon, a handle-style author and a body whose URLs are coloured. The style,
 * cast to the social post style, decides body casing, the highlight colour and which byline
 * toolbar items appear. Byline items are taken in style order, then filtered by what the context
 * permits.
 */
package com.renmetix.androidcore.grid.article

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.RegexParser
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.SocialPostContext
import com.renmetix.androidcore.engine.source.SourceType
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.grid.article.style.FlexSocialPostCellStyle
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItem
import java.util.Locale

open class FlexSocialPostCellItem(context: ArticleContext, params: Map<String, Any?>?):
        FlexArticleCellItem(context, params) {
    override val layoutResource = R.layout.cell_flex_socialpost

    private val flexSocialPostCellStyle get() = style as FlexSocialPostCellStyle
    /**
     * The local val lets the smart cast reach avatarUrl; contexts other than social posts give no
     * avatar.
     */
    open val avatarImage: String? get() = when(val context = context) {
        is SocialPostContext -> context.avatarUrl
        else -> null
    }

    /**
     * Null when the source's raw type code matches no SourceType or that type has no icon name.
     */
    open val networkImage: LocalImageResource? get() {
        return SourceType.fromCode(context.source.rawType)
                ?.iconName?.let { iconName ->
            LocalImageResource(iconName)
        }
    }

    override val author: String? get() {
        return if(
                SourceType.fromCode(context.source.rawType) == SourceType.TWEET
        ) {
            article.authorName?.let { "@${article.authorName}" } ?: ""
        } else {
            super.author ?: sourceTitle
        }
    }

    override val attributedBody: Spannable? get() {
        return body?.let {
            // Upper case wins when the style sets both flags.
            fun recase(text: String): String = when {
                flexSocialPostCellStyle.upperCaseBody -> text.uppercase(Locale.getDefault())
                flexSocialPostCellStyle.lowerCaseBody -> text.lowercase(Locale.getDefault())
                else -> text
            }
            val processedBody = recase(it)

            val result = SpannableString(processedBody)

            // Highlight URLs in the body with the theme color
            RegexParser.getUrls(it).forEach { urlResult ->
                result.setSpan(
                        ForegroundColorSpan(flexSocialPostCellStyle.themeColor),
                        recase(it.substring(0, urlResult.range.first)).length,
                        recase(it.substring(0, urlResult.range.last + 1)).length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            result
        }
    }

    /**
     * distinct keeps the first occurrence of each type, so the style's order is preserved.
     */
    override fun getBylineLeftItems(): List<ArticleToolBarItem> {
        return flexSocialPostCellStyle.bylineLeftItemTypes
                .distinct()
                .filter { context.toolBarItemIsAllowed(it) }
                .map { createToolBarItem(it) }
    }

    /**
     * Mirrors the left byline with the style's right-hand item types.
     */
    override fun getBylineRightItems(): List<ArticleToolBarItem> {
        return flexSocialPostCellStyle.bylineRightItemTypes
                .distinct()
                .filter { context.toolBarItemIsAllowed(it) }
                .map { t -> createToolBarItem(t) }
    }

    override fun createStyle(): FlexSocialPostCellStyle {
        return FlexSocialPostCellStyle(context, fixedStyleData)
    }

}
