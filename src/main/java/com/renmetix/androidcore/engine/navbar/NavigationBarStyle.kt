/*
 * Base style for the top navigation bar. It resolves the height, background image, separator and
 * expanded title settings. It also maps generic bar properties onto top bar and theme properties.
 * Subclasses override the open members to change these.
 */
package com.renmetix.androidcore.engine.navbar

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.BarStyle
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName

open class NavigationBarStyle(context: Context) : BarStyle(context, null, null) {
    /**
     * The height is 126 when the bar is collapsible and 56 otherwise, and since collapsibleNabBar
     * defaults to false, the base style gives 56.
     */
    open val height: Int get() = if (collapsibleNabBar) 126 else 56
    open val collapsibleNabBar: Boolean get() = false
    val backgroundImage: LocalImageResource?
        get() {
            // A configured image name is looked up for the current dark theme setting. If no
            // configured resource is found, the name itself becomes a local resource, and no name
            // at all gives null.
            return getValue(StyleProperty.BACKGROUND_IMAGE)
                    .cast<String>()
                    ?.let { name ->
                        context.remoteConfig.imageResourceFor(name, context.appModel.darkThemeEnabled)
                                ?: LocalImageResource(name)
                    }

        }

    open val expandedTitleColor: Int get() = barTextStyle.color
    open val expandedTitleTextAppearance: Int? get() = null
    open val expandedTitleBottomMargin: Int? get() = null
    override val showSeparator: Boolean
        get() {
            // The separator stays hidden unless it is explicitly set.
            return getBool(StyleProperty.SHOW_SEPARATOR) ?: false
        }
    override val separatorColor: Int
        get() {
            return getColor(StyleProperty.SEPARATOR_COLOR)
        }

    override val name: StyleableComponentName
        get() = StyleableComponentName.NAVIGATION_BAR

    /**
     * Translated once when the style is created, not on each read.
     */
    val doneLabelText: String = context.localize.translate(TranslationKey.OK)
    var expanded = true

    /**
     * The transparent bar icon and text colors and the separator color all map to the theme color.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty> {
        return mapOf(
                StyleProperty.BAR_COLOR to StyleProperty.TOP_BAR_COLOR,
                StyleProperty.ICON_COLOR to StyleProperty.TOP_BAR_ICON_COLOR,
                StyleProperty.TEXT_COLOR to StyleProperty.TOP_BAR_TEXT_COLOR,
                StyleProperty.FONT to StyleProperty.TITLE_FONT,
                StyleProperty.TRANSPARENT_BAR_ICON_COLOR to StyleProperty.THEME_COLOR,
                StyleProperty.TRANSPARENT_BAR_TEXT_COLOR to StyleProperty.THEME_COLOR,
                StyleProperty.SEPARATOR_COLOR to StyleProperty.THEME_COLOR
        )
    }
}
