/*
 * Defines a comment record tied to an article and channel. It can travel through Android Parcels
 * and can be built from a parsed JSON comment. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order, since a Parcel has no field names. fromJson copies the JSON
 * fields, treats a parent id of 0 as no parent, turns meta into a JSON string and stores an MD5 of
 * the JSON object's string form as the checksum.
 */
package com.renmetix.androidcore.engine.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.json.toJsonString
import java.util.Date
import com.renmetix.androidcore.engine.articleinfo.comments.json.Comment as Comment_Json

data class Comment(
    val articleId: Long,
    val channelId: Long,
    val channelCategory: String,

    val id: Long,
    val parent_id: Long? = null,
    val cdate: Date,
    val text: String?,
    val uid: String?,
    val author: String,
    val deleted: Boolean,
    val meta: String? = null,
    val checksum: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(articleId)
            writeLong(channelId)
            writeString(channelCategory)

            writeLong(id)
            // A nullable parent_id is written as an int flag: 1 followed by the long, or 0 with
            // nothing after. createFromParcel reads the flag before it decides whether to read a
            // long.
            if (parent_id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(parent_id)
            }
            // The date goes through Java serialization, and createFromParcel casts it back to
            // Date.
            writeSerializable(cdate)
            writeString(text)
            writeString(uid)
            writeString(author)
            // Written as 1 or 0, and read back so that any nonzero value means true.
            writeInt(if (deleted) 1 else 0)
            writeString(meta)
            writeString(checksum)
        }

    }

    class Creator : Parcelable.Creator<Comment> {
        /**
         * channelCategory, author and checksum are asserted non-null with !!, so a parcel holding
         * null in any of those slots throws here.
         */
        override fun createFromParcel(parcel: Parcel): Comment = with(parcel) {
            Comment(
                articleId = readLong(),
                channelId = readLong(),
                channelCategory = readString()!!,

                id = readLong(),
                parent_id = if (readInt() == 0) null else readLong(),
                cdate = readSerializable() as Date,
                text = readString(),
                uid = readString(),
                author = readString()!!,
                deleted = readInt() != 0,
                meta = readString(),
                checksum = readString()!!
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<Comment>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Comment> = Creator()

        fun fromJson(json: Comment_Json, articleId: Long, channelId: Long, channelCategory: String): Comment {

            // The checksum depends on whatever the JSON type's toString produces, so any change to
            // that output changes every checksum.
            val checksum = json.toString().md5()

            return Comment(
                articleId = articleId,
                channelId = channelId,
                channelCategory = channelCategory,

                id = json.id,
                parent_id = if (json.parent_id == 0L) null else json.parent_id,
                cdate = json.cdate,
                text = json.comment,
                uid = json.uid,
                author = json.author,
                deleted = json.deleted,
                meta = json.meta?.toJsonString(),
                checksum = checksum
            )
        }
    }

}
