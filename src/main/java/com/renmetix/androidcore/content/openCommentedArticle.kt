/*
 * Opens an article's comments, aimed at either a reply thread under parentComment or the article
 * itself, and passes along the comment to select.
 */
package com.renmetix.androidcore.content

import android.view.View

import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.CommentContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.models.CommentAndProfile

suspend fun ContentNavigation.openCommentedArticle(
    commentId: Long?,
    parentComment: CommentAndProfile?,
    articleContext: ArticleContext,
    onView: View,
) {
    // A null commentId still gives a map entry, with a null value.
    val contextParams = mapOf("selectedCommentId" to commentId)

    val context: Context =
        if (parentComment != null) {
            val commentContext = CommentContext(
                parentComment.comment,
                parentComment.profile,
                articleContext
            )
            // Only the reply-thread context asks to scroll to its last comment.
            commentContext.scrollToLastComment = true

            commentContext
        } else {
            articleContext
        }

    // The article is selected first in both cases; only the context given to the comment view
    // differs.
    handleSelect(articleContext, onView)
    openArticleComments(onView, context, contextParams)
}
