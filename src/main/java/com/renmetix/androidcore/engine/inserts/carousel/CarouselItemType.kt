/*
 * Carousel item variants, each with its style-data code and the cell layout it inflates.
 */
package com.renmetix.androidcore.engine.inserts.carousel

import androidx.annotation.LayoutRes
import com.renmetix.androidcore.R

enum class CarouselItemType(val code: String, @LayoutRes val layoutRes: Int) {
  NORMAL("normal", R.layout.cell_carousel_item_normal),
  TITLE_BOX("titleBox", R.layout.cell_carousel_item_title_box);

  companion object {
    /**
     * Matching is exact, so "TitleBox" finds nothing and the result is null.
     */
    fun fromCode(code: String) = CarouselItemType.values().firstOrNull { it.code == code }
  }
}
