/*
 * Describes the look and text of the comments view as a grid style: one column, a translated hint
 * for the new-comment field, a send icon, and the title, message and image shown when there are no
 * comments.
 */
package com.renmetix.androidcore.content.comments

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.grid.styling.GridStyle

class CommentsGridStyle(context: Context, fixedData: Map<String, Any>?) :
    GridStyle(context, fixedData) {
    override val name = StyleableComponentName.COMMENTS_VIEW

    override val containerName = StyleableComponentName.COMMENTS_VIEW

    override val maximumNumberOfColumns = 1

    /**
     * Translated once when the style is built, unlike the empty-view texts below, which are
     * translated only on first read.
     */
    val addCommentHintLabel = context.localize.translate(TranslationKey.COMMENTS_PLACEHOLDER)

    val sendCommentIcon = Icon.SEND

    override val defaultEmptyViewTitle by lazy {
        context.localize.translate(TranslationKey.COMMENTS_EMPTY_TITLE)
    }
    override val defaultEmptyViewMessage by lazy {
        context.localize.translate(TranslationKey.COMMENTS_EMPTY_MESSAGE)
    }
    override val emptyViewIcon by lazy {
        LocalImageResource("empty_comments.png")
    }
}
