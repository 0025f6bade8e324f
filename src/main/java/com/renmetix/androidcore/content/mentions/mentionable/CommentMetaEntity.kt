/*
 * Models metadata attached to ranges of comment text and rebuilds it from a JSON-style map. The
 * subclass is chosen by the map's type code, and each subclass's toJson writes the keys fromJson
 * reads.
 */
package com.renmetix.androidcore.content.mentions.mentionable

import com.renmetix.androidcore.json.valueAt

abstract class CommentMetaEntity {

    abstract val type: CommentMetaEntityType

    abstract val indices: List<Int>

    abstract fun toJson(): Map<String, Any>

    companion object {
        // Returns null when type, indices or the type-specific key comes back null, or when the
        // code is unknown. For example, type "url" with a url value builds a UrlMetaEntity.
        fun fromJson(json: Map<String, Any>): CommentMetaEntity? {
            val type = json.valueAt("type").cast<String>() ?: return null
            val indices = json.valueAt("indices").cast<List<Int>>() ?: return null
            return when (CommentMetaEntityType.fromCode(type)) {
                CommentMetaEntityType.USER_MENTION -> {
                    val uid = json.valueAt("uid").cast<String>() ?: return null
                    UserMentionMetaEntity(uid, indices)
                }
                CommentMetaEntityType.URL -> {
                    val url = json.valueAt("url").cast<String>() ?: return null
                    UrlMetaEntity(url, indices)
                }
                else -> {
                    null
                }
            }
        }
    }

}
