/*
 * Carousel item style that reads its type, text alignment and media scale mode from string
 * properties, each parsed by that enum's fromCode. createPropertyMap ties the text background
 * colour to the theme colour, and the title and date colours to the light text colour.
 */
package com.renmetix.androidcore.engine.inserts.carousel

import com.renmetix.androidcore.android.ScaleMode
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.TextAlign

class CarouselItemStyle(
    context: Context,
    fixedData: Map<String, Any?>?
) : Style(context, fixedData) {

  override val name = StyleableComponentName.CAROUSEL_ITEM

  /**
   * An absent or unknown code gives NORMAL, so "titleBox" gives TITLE_BOX and "grid" gives NORMAL.
   */
  val type: CarouselItemType get() {
    val string: String? = getString(StyleProperty.TYPE)
    return string?.let { CarouselItemType.fromCode(it) } ?: CarouselItemType.NORMAL
  }

  override fun createPropertyMap() =
      mapOf(
          StyleProperty.TEXT_BACKGROUND_COLOR to StyleProperty.THEME_COLOR,
          StyleProperty.TITLE_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR,
          StyleProperty.DATE_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR)

  /**
   * Falls back to LEFT when the property is absent or fromCode gives null.
   */
  val textAlign: TextAlign get() {
    val string = getString(StyleProperty.TEXT_ALIGN)
    return string?.let { TextAlign.fromCode(it) } ?: TextAlign.LEFT
  }

  /**
   * Has no default: this is null when the property is absent or fromCode gives null, which the
   * cell item turns into CENTER_CROP.
   */
  val mediaScaleMode: ScaleMode? get() =
      getString(StyleProperty.SCALE_MODE)?.let { ScaleMode.fromCode(it) }
}
