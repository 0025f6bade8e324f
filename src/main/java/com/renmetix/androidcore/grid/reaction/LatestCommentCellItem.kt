/*
 * Turns one LatestCommentProfile into a grid cell that shows the comment in quotes, its date and
 * the author's name. The name falls back to the comment's stored author when no profile is
 * attached. Tapping the profile opens a ProfileContext through the article's content navigation.
 * List diffing matches cells by comment id and treats them as changed only when the title or body
 * text differs.
 */
package com.renmetix.androidcore.grid.reaction

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.database.entity.LatestComment
import com.renmetix.androidcore.engine.database.models.LatestCommentProfile
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.grid.CellItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LatestCommentCellItem(
    override val context: ArticleContext,
    latestCommentProfile: LatestCommentProfile,
    params: Map<String, Any?>?
) : CellItem(context, params) {

    val comment: LatestComment = latestCommentProfile.latestComment
    /**
     * This may be null. When it is, avatarImage is null, the author name comes from the comment
     * itself and onProfileClick does nothing.
     */
    private val commentAuthorProfile = latestCommentProfile.profile

    val avatarImage = commentAuthorProfile?.picture

    override val layoutResource: Int
        get() = R.layout.cell_latest_comment

    override val title: String?
        get() = context.title

    override val body: String
        get() = "\"${comment.comment}\""

    override val date: String
        get() = style.formattedDate(comment.cdate)

    override fun createStyle(): Style = LatestCommentCellStyle(context, fixedStyleData, null)

    override val author: String
        get() = commentAuthorProfile?.fullName ?: comment.author

    fun onProfileClick(view: View) {
        commentAuthorProfile?.also { profile ->
            GlobalScope.launch {
                context.contentNavigation.handleSelect(
                    ProfileContext(profile, context),
                    view
                )
            }
        }
    }

    override fun areItemsTheSame(other: CellItem) = other is LatestCommentCellItem && comment.id == other.comment.id

    override fun areContentsTheSame(other: CellItem) =
        other is LatestCommentCellItem &&
                    title == other.title &&
                    body == other.body
}
