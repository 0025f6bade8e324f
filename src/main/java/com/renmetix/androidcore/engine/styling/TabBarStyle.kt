/*
 * Specializes BarStyle for the tab bar by mapping generic bar properties to tab-bar properties and
 * giving the title font a fixed 10.0f size.
 */
package com.renmetix.androidcore.engine.styling

import com.renmetix.androidcore.engine.context.RootContext

/**
 * The style for the tab bar, based on a [BarStyle].
 *
 * @param context the context
 */
class TabBarStyle(context: RootContext) : BarStyle(context, null, null) {
	/**
	 * Font and text color map to the shared title properties, not to tab-bar-specific ones.
	 */
	override fun createPropertyMap(): Map<StyleProperty, StyleProperty> {
		return mapOf(
			StyleProperty.BAR_COLOR to StyleProperty.TAB_BAR_COLOR,
			StyleProperty.ICON_COLOR to StyleProperty.TAB_BAR_ICON_COLOR,
			StyleProperty.FONT to StyleProperty.TITLE_FONT,
			StyleProperty.TEXT_COLOR to StyleProperty.TITLE_TEXT_COLOR
		)
	}

	/**
	 * Only TITLE_FONT has a size entry.
	 */
	override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
		return mapOf(
			StyleProperty.TITLE_FONT to
				FontSizeValues.withFixedSize(10.0f)
		)
	}

	override val name: StyleableComponentName = StyleableComponentName.TAB_BAR
}
