/*
 * Holds a user id and its indices in comment text; toJson writes the type, uid and indices keys
 * that CommentMetaEntity.fromJson reads back.
 */
package com.renmetix.androidcore.content.mentions.mentionable

class UserMentionMetaEntity(val uid: String,
                            override val indices: List<Int>) : CommentMetaEntity() {

    override val type: CommentMetaEntityType = CommentMetaEntityType.USER_MENTION

    override fun toJson(): Map<String, Any> = mapOf(
        "type" to type.code,
        "uid" to uid,
        "indices" to indices
    )

}
