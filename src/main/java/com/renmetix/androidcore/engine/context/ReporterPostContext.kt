/*
 * Presents an article by a reporter as a social post: it takes the avatar and display name from
 * the author's profile, uses that name as the detail page title, and picks a flex reporter cell
 * for column grids while leaving every other style to the social post rules.
 */
package com.renmetix.androidcore.engine.context

import android.view.View
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.grid.article.ArticleCellItem
import com.renmetix.androidcore.grid.article.FlexReporterPostCellItem
import com.renmetix.androidcore.grid.styling.GridStyle

class ReporterPostContext(articleDetail: ArticleDetail, parent: Context) : SocialPostContext(articleDetail, parent) {
  override val avatarUrl: String? = articleDetail.authorsProfile?.picture
  /**
   * Falls back from the profile's full name to the article's author name, then to the translated
   * unknown-user text, so the name is never null.
   */
  val authorName: String = articleDetail.authorsProfile?.fullName ?: articleDetail.article.authorName ?: localize.translate(TranslationKey.UNKNOWN_USER)

  override val titleForDetailPage: String? get() {
    return authorName
  }

  override fun createCellItem(style: Style?, params: Params?, onClickHandler: ((view: View, context: Context) -> Unit)?): ArticleCellItem {
    return when (style) {
      is GridStyle -> when(style.layoutType) {
        GridLayoutType.COLUMNS -> FlexReporterPostCellItem(this, params)
        else -> super.createCellItem(style, params, onClickHandler)
      }
      else -> super.createCellItem(style, params, onClickHandler)
    }
  }
}
