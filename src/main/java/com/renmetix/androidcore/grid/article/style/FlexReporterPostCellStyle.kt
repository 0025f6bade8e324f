/*
 * Reporter post style on top of the social post style, adding fixed edit and stop icons and a
 * button color read once from ICON_COLOR at construction, unlike iconColor, which reads it on each
 * access.
 */
package com.renmetix.androidcore.grid.article.style

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.Theme

class FlexReporterPostCellStyle(context: Context, fixedData: Map<String, Any?>?, fixedTheme: Theme? = null) : FlexSocialPostCellStyle(context, fixedData, fixedTheme) {

    val editDropdownIcon: Icon get() = Icon.EDIT

    val stopButtonIcon: Icon get() = Icon.STOP

    val buttonColor: Int = getColor(StyleProperty.ICON_COLOR)

}
