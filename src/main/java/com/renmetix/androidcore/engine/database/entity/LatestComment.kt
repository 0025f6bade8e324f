/*
 * Stores a recent article comment as a Room row and passes it between Android components as a
 * Parcelable. fromJson combines the comment JSON with the article, channel and category that the
 * caller supplies. Creator rebuilds an instance in the same field order that writeToParcel uses,
 * and equality and hashing cover all eight fields.
 */
package com.renmetix.androidcore.engine.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.renmetix.androidcore.engine.articleinfo.comments.latest.LatestComment as LatestCommentJson
import java.util.Date

/**
 * Both indices lead with articleId and channelId, and the second index adds uid for narrower
 * lookups.
 */
@Entity(
        indices = [Index("articleId", "channelId"), Index("articleId", "channelId", "uid")]
)
data class LatestComment(
        @PrimaryKey
        val id: Long,
        val articleId: Long,
        val channelId: Long,
        val channelCategory: String,
        val uid: String?,
        val comment: String?,
        val author: String,
        val cdate: Date
) : Parcelable {

    /**
     * The nullable uid and comment fields are written with writeString, which also accepts null
     * values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(articleId)
        parcel.writeLong(channelId)
        parcel.writeString(channelCategory)
        parcel.writeString(uid)
        parcel.writeString(comment)
        parcel.writeString(author)
        parcel.writeSerializable(cdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns false at the first differing field; a null uid or comment matches only a null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatestComment) return false

        if (id != other.id) return false
        if (articleId != other.articleId) return false
        if (channelId != other.channelId) return false
        if (channelCategory != other.channelCategory) return false
        if (uid != other.uid) return false
        if (comment != other.comment) return false
        if (author != other.author) return false
        if (cdate != other.cdate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + articleId.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + channelCategory.hashCode()
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + author.hashCode()
        result = 31 * result + cdate.hashCode()
        return result
    }

    class Creator : Parcelable.Creator<LatestComment> {
        /**
         * channelCategory and author are asserted non-null and cdate is cast to a non-null Date,
         * so reading a null in any of those slots throws.
         */
        override fun createFromParcel(parcel: Parcel): LatestComment {
            return LatestComment(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readSerializable() as Date)
        }

        override fun newArray(size: Int): Array<LatestComment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatestComment> = Creator()

        /**
         * id, uid, comment, author and cdate come from the JSON, while articleId, channelId and
         * channelCategory come from the arguments.
         */
        fun fromJson(json: LatestCommentJson, articleId: Long, channelId: Long, channelCategory: String): LatestComment {
            return LatestComment(
                    json.id,
                    articleId,
                    channelId,
                    channelCategory,
                    json.uid,
                    json.comment,
                    json.author,
                    json.cdate
            )
        }
    }
}
