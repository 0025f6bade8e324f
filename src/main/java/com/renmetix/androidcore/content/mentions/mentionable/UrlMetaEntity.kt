/*
 * Holds a URL and its indices in comment text; toJson writes the type, url and indices keys that
 * CommentMetaEntity.fromJson expects.
 */
package com.renmetix.androidcore.content.mentions.mentionable

class UrlMetaEntity(val url: String,
                    override val indices: List<Int>) : CommentMetaEntity() {

    override val type: CommentMetaEntityType = CommentMetaEntityType.URL

    override fun toJson(): Map<String, Any> = mapOf(
        "type" to type.code,
        "url" to url,
        "indices" to indices
    )

}
