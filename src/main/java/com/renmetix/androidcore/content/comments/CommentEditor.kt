/*
 * Contract for editing a comment and deleting one, with a flag marking replies.
 */
package com.renmetix.androidcore.content.comments

import com.renmetix.androidcore.engine.context.CommentContext

interface CommentEditor {
    fun editComment(editContext: CommentContext)
    fun deleteComment(deleteContext: CommentContext, isReplyComment: Boolean)
}
