/*
 * Holds the profile picture row's style: a white plus icon and a font size map that sets only the
 * title font, to a normal size of 26.
 */
package com.renmetix.androidcore.engine.table.row

import android.graphics.Color
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty

class ProfilePictureRowStyle(context: Context) : Style(context, null, null) {
    val plusIcon = Icon.PLUS.imageResource
    val plusIconTint = Color.WHITE

    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        return mapOf(
            StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(26f),
        )
    }
}
