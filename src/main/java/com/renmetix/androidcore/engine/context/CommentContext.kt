/*
 * Wraps one comment and its author's profile as a node in the context chain. It derives display
 * values for a comment cell and saves itself to a parcelable. Author name and ownership come from
 * comparing the comment's uid with the signed-in user's uid. Meta entities are parsed from the
 * comment's JSON meta field. Context.fromParcelable rebuilds the node from what toParcelable
 * writes, including the scroll flag.
 */
package com.renmetix.androidcore.engine.context

import com.renmetix.androidcore.content.comments.CommentEditor
import com.renmetix.androidcore.content.mentions.mentionable.CommentMetaEntity
import com.renmetix.androidcore.engine.context.parcelable.CommentContextParcelable
import com.renmetix.androidcore.engine.database.entity.Comment
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.grid.comment.CommentCellItem
import com.renmetix.androidcore.json.toRawJson
import com.renmetix.androidcore.json.valueAt

class CommentContext(
    val comment: Comment,
    val profile: Profile?,
    parent: Context
) : Context(parent) {

    /**
     * Lazy, so the name is fixed on first read and does not follow a later change of signed-in
     * user. Own comments get the translated current-user label; others fall back from the
     * profile's full name to the comment's author field.
     */
    val profileName by lazy {
        if (comment.uid == parent.userProfile?.uid) {
            localize.translate(TranslationKey.COMMENTS_REPLIES_CURRENT_USER)
        } else {
            profile?.fullName ?: comment.author
        }
    }

    val profileImageUrl = profile?.picture

    val isCommentFromCurrentUser
        get() = comment.uid == root.userProfile?.uid

    // The meta field for a comment contains json data
    val meta
        get() = comment.meta?.toRawJson() ?: mapOf()

    /**
     * Reparsed on every read. A missing entities key yields an empty list, and entries that
     * fromJson turns into null are dropped.
     */
    val metaEntities: List<CommentMetaEntity>
        get() {
            return (meta.valueAt("entities")?.cast(List::class.java, false))?.mapNotNull {
                @Suppress("UNCHECKED_CAST") CommentMetaEntity.fromJson(it as Map<String, Any>)
            }
                ?: listOf()
        }

    /**
     * Written by toParcelable and restored by Context.fromParcelable.
     */
    var scrollToLastComment = false

    override fun toParcelable(): CommentContextParcelable {
        return CommentContextParcelable(
            comment = comment,
            profile = profile,
            parent = parent?.toParcelable(),
            scrollToLastComment = scrollToLastComment
        )
    }

    /**
     * A null params map is passed on as an empty map.
     */
    fun createCellItem(
        style: Style,
        inCommentContext: Boolean,
        commentEditor: CommentEditor,
        params: Map<String, Any?>? = null
    ) = CommentCellItem(this, inCommentContext, commentEditor, params.orEmpty())
}
