/*
 * Supplies the per-property font sizes for the tag-editing screen's navigation control style.
 */
package com.renmetix.androidcore.content.reporter.tags

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.StyleProperty

/**
 * The [NavigationControlStyle] class for the add/edit news post tags fragment.
 */
class EditPostTagsStyle(context: Context, fixedData: Map<String, Any?>?): NavigationControlStyle(context, fixedData) {
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        // Body and title text use the same three sizes (10, 14 and 16). Meta text gets the smaller
        // set (8, 10 and 12).
        return mapOf(
            StyleProperty.BODY_FONT to FontSizeValues(10f, 14f, 16f),
            StyleProperty.META_FONT to FontSizeValues(8f, 10f, 12f),
            StyleProperty.TITLE_FONT to FontSizeValues(10f, 14f, 16f)
           )
    }
}
