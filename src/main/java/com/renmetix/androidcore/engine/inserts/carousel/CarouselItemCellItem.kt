/*
 * An article cell item for carousel cells whose layout and image scaling come from a
 * CarouselItemStyle built from its fixed style data.
 */
package com.renmetix.androidcore.engine.inserts.carousel

import android.widget.ImageView
import com.renmetix.androidcore.android.ScaleMode
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.grid.article.ArticleCellItem

class CarouselItemCellItem(
    context: ArticleContext,
    params: Map<String, Any?>?
) : ArticleCellItem(context, params) {

  override val layoutResource get() = (style as CarouselItemStyle).type.layoutRes

  override fun createStyle() =
      CarouselItemStyle(context, fixedStyleData)

  /**
   * Set once at construction: a FIT scale mode gives FIT_CENTER, and any other or null mode gives
   * CENTER_CROP.
   */
  val mediaScaleType = if ((style as CarouselItemStyle).mediaScaleMode == ScaleMode.FIT) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
}
