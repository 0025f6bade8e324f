/*
 * A navigation control style looked up under the WEB_VIEW_TAB component name. It adds a
 * back-button flag that is true unless the style data sets it otherwise.
 */
package com.renmetix.androidcore.engine.navbar

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName

class WebViewTabStyle(context: Context, fixedData: Map<String, Any?>?) :
    NavigationControlStyle(context, fixedData) {
    override val name: StyleableComponentName
        get() = StyleableComponentName.WEB_VIEW_TAB

    val showBackButton: Boolean
        get() = getBool(StyleProperty.SHOW_BACK_BUTTON) ?: true
}
