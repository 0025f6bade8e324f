/*
 * Presents one comment from a CommentContext as a grid cell for the cell_comment layout. It
 * derives the author, avatar, date and body from that context, showing a translated placeholder
 * for deleted comments and mention spans otherwise. A database query of reply counts is mapped to
 * a translated button label. Diffing matches items by comment id and compares their contents by
 * equality plus text. A tap opens the article's comments, and showEditMenu routes edit and delete
 * choices to the CommentEditor.
 */
package com.renmetix.androidcore.grid.comment

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.PopupMenu

import androidx.lifecycle.LiveData

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.content.comments.CommentEditor
import com.renmetix.androidcore.content.mentions.MentionsModel
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.CommentContext
import com.renmetix.androidcore.engine.database.entity.Comment
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.comment.style.CommentCellStyle

class CommentCellItem(override val context: CommentContext, val inCommentContext: Boolean, private val commentEditor: CommentEditor, params: Map<String, Any?>?)
    : CellItem(context, params) {

    override val layoutResource: Int =
        R.layout.cell_comment

    val comment: Comment =
        context.comment

    /**
     * A non-null parent_id marks a reply, and the value is passed on to deleteComment.
     */
    val isAReply: Boolean =
        comment.parent_id != null

    /**
     * Null when the parent context is not an ArticleContext.
     */
    val article =
        (context.parent as? ArticleContext)?.article

    /**
     * Created lazily, so it is built only when attributedBody needs spans for a comment that is
     * not deleted and has text.
     */
    private val mentionModel by lazy {
        MentionsModel(context)
    }

    override val author: String
        get() = context.profileName

    val avatarImage =
        context.profileImageUrl

    /**
     * Formatted once, from cdate, when the item is constructed.
     */
    override val date: String? =
        style.formattedDate(comment.cdate)

    /**
     * The cast throws if style is not a CommentCellStyle; createStyle below returns one.
     */
    val commentCellStyle: CommentCellStyle
        get() = style as CommentCellStyle

    override val body: String?
        get() = if (comment.deleted)
            localize.translate(TranslationKey.COMMENTS_DELETED_TEXT)
        else
            comment.text

    /**
     * Deleted comments show the placeholder; non-null text gets mention spans built from
     * context.metaEntities; the last branch runs only when text is null, so it yields an empty
     * SpannableString.
     */
    override val attributedBody: Spannable?
        get() = if (comment.deleted)
            SpannableString(localize.translate(TranslationKey.COMMENTS_DELETED_TEXT))
        else if (comment.text != null)
            mentionModel.getMentionsSpannableForText(comment.text, context.metaEntities, true)
        else
            SpannableString(comment.text ?: "")

    /**
     * The count query is keyed by comment id, channel id and channel category. For example, 0
     * gives the plain replies-button label, 1 gives the one-reply text, and 5 gives
     * COMMENTS_MORE_X_REPLIES with "%d" replaced by "5".
     */
    private var _repliesText: LiveData<String> =
        context.database.commentDao().getRepliesCountForComment(comment.id, comment.channelId, comment.channelCategory)
            .map { numReplies ->
                when (numReplies) {
                    0 -> context.localize.translate(TranslationKey.COMMENTS_REPLIES_BUTTON)
                    1 -> context.localize.translate(TranslationKey.COMMENTS_MORE_ONE_REPLY)
                    else -> context.localize.translate(TranslationKey.COMMENTS_MORE_X_REPLIES).replace("%d", numReplies.toString())
                }
            }

    val repliesText: LiveData<String>
        get() = _repliesText

    override fun createStyle(): Style =
        CommentCellStyle(context, fixedStyleData, null)

    /**
     * Identity rests on the comment id alone, so an edited comment still counts as the same item.
     */
    override fun areItemsTheSame(other: CellItem): Boolean {
        if (other !is CommentCellItem)
            return false

        return comment.id == other.comment.id
    }

    override fun areContentsTheSame(other: CellItem): Boolean {
        if (other !is CommentCellItem)
            return false

        // Contents match only when the Comment objects are equal and their text also matches.
        return other.comment == comment && comment.text == other.comment.text
    }

    override fun onClick(view: View) {
        context.root.contentNavigation.openArticleComments(view, context, params)
    }

    fun showEditMenu(view: View) {
        val menu = PopupMenu(view.context, view)
        // Both entries share item id 0, so the listener tells them apart by their order value: 0
        // edits and 1 deletes.
        menu.menu.add(0, 0, 0, context.localize.translate(TranslationKey.EDIT))
        menu.menu.add(0, 0, 1, context.localize.translate(TranslationKey.DELETE))

        menu.setOnMenuItemClickListener { item ->
            when(item.order) {
                0 -> commentEditor.editComment(context)
                1 -> commentEditor.deleteComment(context, isAReply)
                else -> return@setOnMenuItemClickListener false
            }
            true
        }

        menu.show()
    }
}
