/*
 * Style for the welcome bar button, looked up under WELCOME_VIEW with no fixed data. It supplies
 * flags, a name template, text styles and an avatar image. Each has a default used when the style
 * data leaves it unset.
 */
package com.renmetix.androidcore.engine.navbar

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.TextStyle

open class WelcomeBarButtonStyle(context: Context) : Style(context, null) {
    override val name: StyleableComponentName
        get() = StyleableComponentName.WELCOME_VIEW

    /**
     * Size values for the body and title fonts, three per font, used by the base Style when
     * resolving those fonts.
     */
    override fun createFontSizeMap() = mapOf(
        StyleProperty.BODY_FONT to FontSizeValues(10f, 12f, 14f),
        StyleProperty.TITLE_FONT to FontSizeValues(12f, 16f, 20f)
    )

    val showImage: Boolean
        get() = getBool(StyleProperty.SHOW_IMAGE) ?: true

    val hideLabels: Boolean
        get() = getBool(StyleProperty.HIDE_LABELS) ?: false

    val openSettingsPanel: Boolean
        get() = getBool(StyleProperty.OPEN_SETTINGS_PANEL) ?: false

    /**
     * Without a TEMPLATE value, the label is built from the user's full name.
     */
    val nameLabelTemplate: String
        get() = getString(StyleProperty.TEMPLATE) ?: "{{ user.fullName }}"

    open val nameLabelTextStyle: TextStyle
        get() = getTextStyle(StyleProperty.TITLE_FONT, StyleProperty.TITLE_TEXT_COLOR)

    val messageLabelTextStyle: TextStyle
        get() = getTextStyle(StyleProperty.BODY_FONT, StyleProperty.BODY_TEXT_COLOR)

    /**
     * The local "avatar_fallback" is used when AVATAR_FALL_BACK is unset or remote config has no
     * image for it. When remote config does find an image, the local one is attached as that
     * image's fallback.
     */
    val defaultAvatarImage: LocalImageResource
        get() {
            val avatarImage = LocalImageResource("avatar_fallback")

            return getString(StyleProperty.AVATAR_FALL_BACK)?.let { filePath ->
                remoteConfig.imageResourceFor(filePath, context.appModel.darkThemeEnabled)
                    ?.copy(fallback = avatarImage)
            } ?: avatarImage
        }
}
