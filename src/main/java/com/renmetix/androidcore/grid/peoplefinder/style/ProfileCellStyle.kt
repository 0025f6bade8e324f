/*
 * Supplies the styling for a single profile row: a header color rule, three font size entries, a
 * lazily read subtitle field, an avatar fallback image and two fixed icons. Each value is read
 * through the base Style lookups such as getString, and the avatar also goes through remoteConfig.
 */
package com.renmetix.androidcore.grid.peoplefinder.style

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.Theme

class ProfileCellStyle(context: Context, fixedData: Map<String, Any?>? = null, fixedTheme : Theme? = null) : Style(context, fixedData, fixedTheme) {

    override val name: StyleableComponentName
        get() = StyleableComponentName.PROFILE_ROW

    /**
     * Sets HEADER_TEXT_COLOR to take its value from THEME_COLOR, so the header text follows the
     * theme color.
     */
    public override fun createPropertyMap(): Map<StyleProperty, StyleProperty> {
        return mapOf(
                Pair(StyleProperty.HEADER_TEXT_COLOR, StyleProperty.THEME_COLOR),
        )
    }

    public override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues>? {
        return mapOf(
                Pair(StyleProperty.HEADER_FONT, FontSizeValues(13f, 19f, 22f)),
                Pair(StyleProperty.TITLE_FONT, FontSizeValues(10f, 16f, 20f)),
                Pair(StyleProperty.BODY_FONT, FontSizeValues(8f, 12f, 16f)))
    }

    /**
     * Read once on first access and cached, so later changes to the underlying style data are not
     * seen here.
     */
    val subTitleField by lazy { getString(StyleProperty.SUBTITLE_FIELD) }
    /**
     * Rebuilt on every access, unlike the lazy field above.
     */
    val defaultAvatarImage : LocalImageResource
        get() {
            val resource = LocalImageResource("avatar_fallback")
            val fallBack = getString(StyleProperty.AVATAR_FALL_BACK)
            // If AVATAR_FALL_BACK is unset, or remoteConfig finds no image for it under the
            // current dark-theme flag, the local "avatar_fallback" resource is returned. Otherwise
            // the remote image is returned with that local resource attached as its fallback.
            return fallBack?.let {
                val remote = remoteConfig.imageResourceFor(it, context.appModel.darkThemeEnabled)
                remote?.copy(fallback = resource) ?: resource
            } ?: resource
        }

    val showDetailIcon: Icon
        get() = Icon.DROP_RIGHT_ARROW
    val checkMarkIcon: Icon
        get() = Icon.CHECKMARK_SELECTED

}
