/*
 * Holds one channel article as an immutable value that can be built from a timeline JSON article,
 * compared with other copies, and passed between Android components as a Parcelable. Media items,
 * meta values, the word count and the checksum are all derived on each access from the raw
 * strings, not stored. Parcel writing and reading are paired by hand in writeToParcel and Creator,
 * so both must list the fields in the same order with the same encodings.
 */
package com.renmetix.androidcore.engine.database.entity

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.engine.media.mediaItems.CellRepresentableMediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import com.renmetix.androidcore.json.find
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import java.util.Date
import com.renmetix.androidcore.engine.timeline.json.Article as JsonArticle

data class Article(
    val id: Long,
    val channelId: Long,

    val channelCategory: String,

    val cdate: Date,
    val mdate: Date,
    val link: String?,
    val title: String?,
    val intro: String?,
    val content: String?,
    val descr: String?,
    val authorId: String?,
    val authorName: String?,
    val media: String?,
    val meta: String?,
    val numberOfLikes: Int?,
    val numberOfComments: Int?,
    val liked: Boolean = false,

    val sort: Int?,
    val coverMedia: Boolean = false,
    val sourceId: Long,
    val contentSpecTag:String? = null,
    val workUUID: String? = null
) : Parcelable {
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = Creator()

        /**
         * Throws a NullPointerException if the JSON lacks cdate or mdate. An author id in the JSON
         * wins over the authorUid argument, and a missing liked value becomes false.
         */
        fun fromJson(
            json: JsonArticle,
            sourceId: Long,
            channelId: Long,
            channelCategory: String,
            sort: Int?,
            hasCoverMedia:Boolean,
            authorUid: String? = null,
            workUUID:String? = null
        ) : Article {
            return Article(
                id = json.id.toLong(),
                channelId = channelId,
                channelCategory = channelCategory,
                cdate = json.cdate!!,
                mdate = json.mdate!!,
                link = json.link,
                title = json.title,
                intro = json.intro,
                content = json.content,
                descr = json.descr,
                authorId = json.authorUid ?: authorUid,
                authorName = json.author,
                media = json.media,
                meta = json.meta,
                numberOfLikes = json.numLikes,
                numberOfComments = json.numComments,
                liked = json.liked ?: false,
                sort = sort,
                coverMedia = hasCoverMedia,
                sourceId = sourceId,
                contentSpecTag = json.contentSpecTag,
                workUUID = workUUID
            )
        }
    }


    /**
     * Only identity and modification date are compared, so two copies that differ in title or
     * content but share id, channel, category and mdate count as equal.
     */
    fun isEqual(article: Article): Boolean {
        return this.id == article.id &&
                this.channelId == article.channelId &&
                this.channelCategory == article.channelCategory &&
                this.mdate == article.mdate
    }

    /**
     * Checks only the fields listed here; title, link, meta, dates and sort are ignored.
     */
    fun articleMagazineContentIsEqual(article: Article): Boolean {
        return this.content == article.content &&
                this.intro == article.intro &&
                this.descr == article.descr &&
                this.media == article.media &&
                this.authorName == article.authorName &&
                this.numberOfComments == article.numberOfComments &&
                this.liked == article.liked &&
                this.numberOfLikes == article.numberOfLikes
    }

    /**
     * Parses the media JSON again on every access, so each getter below that uses it repeats the
     * parse.
     */
    val mediaItems: List<MediaItem>
        get() = media?.let { MediaItem.itemsFromJson(it, id) } ?: emptyList()

    val featuredMediaItem: MediaItem?
        get() = mediaItems.firstOrNull { item -> item.isFeatured }

    /**
     * Prefers the featured item if it can be shown in a cell, else the first item that can, else
     * null. If the featured item is not cell-representable, the fallback still finds a later one
     * that is.
     */
    val mediaItemForCell: CellRepresentableMediaItem?
        get() = featuredMediaItem as? CellRepresentableMediaItem
                    ?: mediaItems.firstOrNull { item -> item is CellRepresentableMediaItem } as? CellRepresentableMediaItem

    /**
     * Because nulls are dropped, positions are not kept: a title of "a" with no content gives the
     * same string "[a]" as content "a" with no title.
     */
    val contentChecksum: String
        get() =
            // As we're not interested in the checksums of null objects, use a list of non-null Strings.
            listOfNotNull(title, content, intro, descr, media, meta, authorName, contentSpecTag).toString().md5()

    /**
     * The number of words in the body of the article.
     * If [descr] is null, return zero words.
     */
    val numberOfWords: Int
        get() = descr?.split(" ")?.count { it.isNotEmpty() } ?: 0
    
    /**
     * Parses the media JSON on each call.
     */
    fun hasMediaOfType(type: MediaItemType): Boolean =
        mediaItems.any { item -> item.type == type }

    /**
     *  Value from this Article's meta, parsed for the passed path.
     *  With [returnFirst], a list value is replaced by its first element.
     */
    fun valueFromMeta(path: String, returnFirst: Boolean = false): Any? {
        // Stays null when meta is null, fails to parse, or has nothing at the path.
        var result: Any? = null
        try {
            meta?.let {
                val reader = moshiSingleton.adapter<Map<String, Any?>>(rawJsonType).fromJson(it)
                if (reader != null) {
                    result = reader.find<Any>(path)
                }
                // Only a List result is changed; an empty list becomes null, and other values pass
                // through.
                if(returnFirst){
                    (result as? List<*>)?.let { list -> result = list.firstOrNull() }
                }
            }
        } catch (t: Throwable) {
            // Any Throwable is caught here, so callers get a null result instead of an exception.
            Log.w("Article", "valueFromMeta parsing error")
        }
        return result
    }

    /**
     * Null when meta has no contentType or it is not a String.
     */
    val contentType: String?
        get() = valueFromMeta("contentType") as? String

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator.createFromParcel reads in exactly this order, so any added or moved field must
     * change both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeLong(this.channelId)
        dest.writeString(this.channelCategory)
        // Dates go in as Serializable objects and are cast back to Date on read.
        dest.writeSerializable(this.cdate)
        dest.writeSerializable(this.mdate)
        dest.writeString(this.link)
        dest.writeString(this.title)
        dest.writeString(this.intro)
        dest.writeString(this.content)
        dest.writeString(this.descr)
        dest.writeString(this.authorId)
        dest.writeString(this.authorName)
        dest.writeString(this.media)
        dest.writeString(this.meta)
        // A nullable Int is written as a flag, then the value only if present: 5 writes 1 then 5,
        // while null writes a single 0.
        if (this.numberOfLikes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.numberOfLikes!!)
        }
        if (this.numberOfComments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.numberOfComments!!)
        }
        // Booleans are written as 1 or 0.
        dest.writeInt(if (this.liked) 1 else 0)
        if (this.sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.sort!!)
        }
        dest.writeInt(if (this.coverMedia) 1 else 0)
        dest.writeLong(this.sourceId)
        dest.writeString(this.contentSpecTag)
        dest.writeString(this.workUUID)

    }

    class Creator : Parcelable.Creator<Article> {
        /**
         * Each nullable Int reads its flag first and only then its value, so a 0 flag consumes one
         * int and a 1 flag consumes two. The category and both dates are force-unwrapped, so a
         * parcel holding null there throws.
         */
        override fun createFromParcel(source: Parcel) = Article(
            id = source.readLong(),
            channelId = source.readLong(),
            channelCategory = source.readString()!!,
            cdate = source.readSerializable()!! as Date,
            mdate = source.readSerializable()!! as Date,
            link = source.readString(),
            title = source.readString(),
            intro = source.readString(),
            content = source.readString(),
            descr = source.readString(),
            authorId = source.readString(),
            authorName = source.readString(),
            media = source.readString(),
            meta = source.readString(),
            numberOfLikes = if (source.readInt() == 0) null else source.readInt(),
            numberOfComments = if (source.readInt() == 0) null else source.readInt(),
            liked = source.readInt() != 0,
            sort = if (source.readInt() == 0) null else source.readInt(),
            coverMedia = source.readInt() != 0,
            sourceId = source.readLong(),
            contentSpecTag = source.readString(),
            workUUID = source.readString()
        )

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }

}
