/*
 * Stores one conversation as a Room table row and passes it between Android components as a
 * Parcelable. Rows are built from the messenger JSON model through create, which fills in defaults
 * for missing values. Creator rebuilds an instance from a Parcel and must read fields in exactly
 * the order that writeToParcel writes them. Equality and hashing cover every constructor field, so
 * two instances with the same id but different counters or dates are unequal.
 */
package com.renmetix.androidcore.engine.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.renmetix.androidcore.engine.messenger.json.Conversation as ConversationJson
import com.renmetix.androidcore.json.toJsonString
import java.util.Date

/**
 * The id string is the primary key. isRemovedByUser takes its default of false in create, so rows
 * built from JSON are never marked as removed.
 */
@Entity
data class Conversation(
        @PrimaryKey
        val id: String,
        val type: ConversationType,
        val cdate: Date? = null,
        val mdate: Date? = null,
        val latestMessageDate: Date? = null,
        val lastSeenMsgDate: Date? = null,
        val numberOfNewMessages: Int = 0,
        val properties: String? = null,
        val profileCollectionId: Long,
        val auto: Boolean,
        // if true, then the conversation was removed by currently logged in user
        val isRemovedByUser: Boolean = false
) : Parcelable {

    /**
     * Compares all eleven fields in declaration order and returns false at the first difference;
     * Date values compare by their millisecond time, and a null matches only a null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Conversation) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (cdate != other.cdate) return false
        if (mdate != other.mdate) return false
        if (latestMessageDate != other.latestMessageDate) return false
        if (lastSeenMsgDate != other.lastSeenMsgDate) return false
        if (numberOfNewMessages != other.numberOfNewMessages) return false
        if (properties != other.properties) return false
        if (profileCollectionId != other.profileCollectionId) return false
        if (auto != other.auto) return false
        return isRemovedByUser == other.isRemovedByUser

    }

    /**
     * Folds each field into the result with the factor 31, using 0 for nulls and 1 or 0 for
     * booleans, so instances that are equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (cdate?.hashCode() ?: 0)
        result = 31 * result + (mdate?.hashCode() ?: 0)
        result = 31 * result + (latestMessageDate?.hashCode() ?: 0)
        result = 31 * result + (lastSeenMsgDate?.hashCode() ?: 0)
        result = 31 * result + numberOfNewMessages
        result = 31 * result + (properties?.hashCode() ?: 0)
        result = 31 * result + profileCollectionId.hashCode()
        result = 31 * result + (if (auto) 1 else 0)
        result = 31 * result + (if (isRemovedByUser) 1 else 0)

        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in constructor order, with the type as its enum name, dates as serialized objects and
     * booleans as 1 or 0; if the order differs from Creator's reads, values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeSerializable(cdate)
        parcel.writeSerializable(mdate)
        parcel.writeSerializable(latestMessageDate)
        parcel.writeSerializable(lastSeenMsgDate)
        parcel.writeInt(numberOfNewMessages)
        parcel.writeString(properties)
        parcel.writeLong(profileCollectionId)
        parcel.writeInt(if(auto) 1 else 0)
        parcel.writeInt(if (isRemovedByUser) 1 else 0)
    }

    class Creator : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            // A type name that matches no enum constant makes valueOf throw
            // IllegalArgumentException, and any nonzero int reads as true.
            return Conversation(
                    parcel.readString()!!,
                    ConversationType.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val DRAFT_CONVERSATION_ID = "draft_conversation"

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Conversation> = Creator()

        /**
         * An unknown type code becomes GROUP, a missing mdate falls back to cdate, a missing
         * newMsgCount becomes 0 and a missing auto becomes false. For example, JSON with type
         * "unknown" and no mdate gives a GROUP row whose mdate equals its cdate.
         */
        fun create(conversationJson: ConversationJson, profileCollectionId: Long,
                   latestMessageDate: Date?): Conversation = Conversation(
                conversationJson.id,
                ConversationType.fromCode(conversationJson.type) ?: ConversationType.GROUP,
                conversationJson.cdate,
                conversationJson.mdate ?: conversationJson.cdate,
                latestMessageDate,
                conversationJson.lastSeenMsgDate,
                conversationJson.newMsgCount ?: 0,
                conversationJson.props?.toJsonString(),
                profileCollectionId,
                conversationJson.auto ?: false
        )
    }

}
