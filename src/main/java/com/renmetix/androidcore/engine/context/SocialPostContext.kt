/*
 * Base context for social-media posts: subclasses supply an avatar and profile link, and the
 * detail page title is the author's handle. Cell creation picks a social layout when the grid or
 * box style asks for one and otherwise falls back to the article rules.
 */
package com.renmetix.androidcore.engine.context

import android.net.Uri
import android.view.View
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.grid.article.ArticleCellItem
import com.renmetix.androidcore.grid.article.ArticleCellType
import com.renmetix.androidcore.grid.article.FlexSocialPostCellItem
import com.renmetix.androidcore.grid.article.NikosBoxSocialRowCellItem
import com.renmetix.androidcore.grid.channel.style.NikosBoxStyle
import com.renmetix.androidcore.grid.styling.GridStyle

open class SocialPostContext(articleDetail: ArticleDetail, parent: Context) : ArticleContext(articleDetail, parent) {
  open val avatarUrl: String? = null
  open val externalProfileUrl: Uri? = null

  override val titleForDetailPage: String? get() {
    // Prefixes the author name with an at sign, so news becomes @news; with no author name the
    // title is null.
    return article.authorName?.let { "@$it" }
  }

  override val articleCellType: ArticleCellType get() {
    return ArticleCellType.SOCIAL
  }

  override fun createCellItem(style: Style?, params: Params?, onClickHandler: ((view: View, context: Context) -> Unit)?): ArticleCellItem {
    return when (style) {
      is GridStyle -> when(style.layoutType) {
        GridLayoutType.COLUMNS -> FlexSocialPostCellItem(this, params)
        else -> super.createCellItem(style, params, onClickHandler)
      }
      is NikosBoxStyle -> when (style.useSocialRows) {
        true -> NikosBoxSocialRowCellItem(this, params)
        else -> super.createCellItem(style, params, onClickHandler)
      }
      else -> super.createCellItem(style, params, onClickHandler)
    }
  }
}
