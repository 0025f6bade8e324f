/*
 * Supplies styling for a comment cell: meta text is mapped to the theme color and body text to the
 * comment bubble background color, and the component and its container are named. The avatar image
 * is looked up in remote config under the configured fallback key for the current dark-theme
 * setting, with a bundled local image kept as the last resort.
 */
package com.renmetix.androidcore.grid.comment.style

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.Theme

class CommentCellStyle(
    context: Context,
    fixedData: Map<String, Any?>?,
    fixedTheme: Theme?
) : Style(context, fixedData, fixedTheme) {
    override fun createPropertyMap() = mapOf(
        StyleProperty.META_TEXT_COLOR to StyleProperty.THEME_COLOR,
        StyleProperty.TEXT_COLOR to StyleProperty.COMMENT_BUBBLE_BACKGROUND_COLOR
    )

    override val name: StyleableComponentName = StyleableComponentName.COMMENT_CELL
    override val containerName: StyleableComponentName = StyleableComponentName.COMMENTS_VIEW
    val editDropdownIcon = Icon.EDIT

    val defaultAvatarImage: LocalImageResource
        get() {
            val fallBack = getString(StyleProperty.AVATAR_FALL_BACK)
            // When AVATAR_FALL_BACK is unset, or remote config has no image for it, the bundled
            // "avatar_fallback" resource is returned as is; otherwise the remote image is returned
            // with that bundled resource attached as its own fallback.
            return LocalImageResource("avatar_fallback").let { fallback: LocalImageResource ->
                fallBack?.let {
                    remoteConfig
                        .imageResourceFor(it, context.appModel.darkThemeEnabled)
                        ?.copy(fallback = fallback)
                } ?: fallback
            }
        }
}
