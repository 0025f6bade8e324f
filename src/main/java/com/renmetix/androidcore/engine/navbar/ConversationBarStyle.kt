/*
 * Navigation bar style for conversation screens, deciding whether to show an image and which
 * avatar to use as a fallback.
 */
package com.renmetix.androidcore.engine.navbar

import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.database.entity.ConversationType
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleProperty

class ConversationBarStyle(context: ConversationContext) : NavigationBarStyle(context) {
    /**
     * Computed once at construction, so only personal conversations show an image.
     */
    val showImage: Boolean = context.conversation.type == ConversationType.PERSONAL

    val defaultAvatarImage: LocalImageResource
        get() {
            var result = LocalImageResource("avatar_fallback")

            getString(StyleProperty.AVATAR_FALL_BACK)?.let { name ->
                remoteConfig.imageResourceFor(name, context.appModel.darkThemeEnabled)?.let {
                    // A configured image keeps the bundled "avatar_fallback" resource as its
                    // fallback.
                    result = it.copy(fallback = result)
                }
            }

            return result
        }
}
