package com.renmetix.androidcore.engine.timeline.json

import com.renmetix.androidcore.engine.media.mediaItems.CellRepresentable
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.squareup.moshi.JsonClass
import java.util.Date

//
// Article is a data class that represents an article in its JSON form, used for serialization
// and deserialization.
//
@JsonClass(generateAdapter = true)
data class Article(
    val id: String,
    val cdate: Date?,
    val mdate: Date?,
    val sources: List<Long>? = null,
    val author: String? = null,
    val authorUid: String? = null,
    val title: String? = null,
    val link: String? = null,
    val descr: String? = null,
    val media: String? = null,
    val content: String? = null,
    val meta: String? = null,
    val tags: List<String>? = null,
    val numLikes: Int? = null,
    val numComments: Int? = null,
    val liked: Boolean? = null,
    val intro: String? = null,
    val contentSpecTag: String? = null
) {

    /**
     * Returns true if this article has one or more CellRepresentable media items.
     */
    fun hasCoverMedia(): Boolean {
        // A null media string gives false without parsing anything; a non-null one is parsed again
        // on every call.
        return media?.let {
            // The id must be a decimal number that fits a Long, or toLong throws
            // NumberFormatException.
            val items = MediaItem.itemsFromJson(it, this.id.toLong())
            // An empty item list gives false.
            items.any{ item: MediaItem -> item is CellRepresentable}
        } ?: false
    }
}
