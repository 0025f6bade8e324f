package com.renmetix.androidcore.engine.database.entity

import android.util.Log
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.toRawJson
import com.renmetix.androidcore.json.valueAt
import java.util.Date
import java.util.UUID
import com.renmetix.androidcore.engine.messenger.json.Message as MessageJson

/**
 * Represents a particular message in the messages table
 *
 * @property id The server id for this message
 * @property conversationId The server id of the conversation
 * @property fromId If this isn't a system message, it will be the uid of the person who authored the message
 * @property type The type of message this is. Either USER or SYSTEM.
 * @property cdate The create date of the message
 * @property message If this is a USER message, this will contain the message text
 * @property meta An optional json meta field (if this is a SYSTEM message, this combined with fromId is used to produce the user-visible message)
 * @property attachments An optional stringified json field holding the attachments
 * @property status The delivered status of this message
 * @property workUUID The work UUID for when we send this off...
 */
@Entity(tableName = "Messages")
data class Message(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "conversation_id") val conversationId: String,
    @ColumnInfo(name = "from_id") val fromId: String?,
    val type: MessageType,
    val cdate: Date?,
    val message: String?,
    val meta: String? = null,
    val attachments: String? = null,
    val status: Int = 1,
    @ColumnInfo(name = "work_uuid") val workUUID: UUID? = null
) {
    fun getMetaJson(): Map<String, Any?>? {
        return meta?.toRawJson()
    }

    suspend fun getMessageText(
        database: CoreDatabase,
        localize: Localize,
        profile: Profile?
    ): String? {
        // remember, fromId MIGHT NOT EXIST!
        val metaObject = meta?.toRawJson()

        // USER messages show their stored text as is; meta is not used for them.
        if (type == MessageType.USER) {
            return message
        }

        var valueString: String? = null

        // Falls back to the raw sender id when no profile is given, so this is null only when
        // there is neither a profile nor a fromId.
        val fullName = profile?.fullName ?: fromId

        // if we have a null type, it just means the null value, i.e. the string value we got back wasn't in our lookup table, so that's ok.
        val systemType = metaObject?.valueAt("type")
            ?.cast(String::class.java, false)
            ?.let {
            SystemMessageType.fromCode(it)
        }

        when (systemType) {
            SystemMessageType.MEMBER_ADDED,
            SystemMessageType.MEMBER_REMOVED -> {
                // metaObject is non-null here because systemType can only be set from it.
                val uid =
                    metaObject!!.valueAt("uid")?.cast(String::class.java, true)

                // Without the affected member's uid there is no text to build, so the message gets
                // no text.
                if (uid.isNullOrEmpty()) {
                    Log.w(
                        "Message",
                        "found a memberAdded systemMessage, but we don't know this person..."
                    )
                    return null
                }

                if (fullName == null) {
                    return null
                }

                // if the person who left is also the person who is telling us, then this has been a self-leave
                if (uid == fromId) {
                    // The same template serves both MEMBER_ADDED and MEMBER_REMOVED when the
                    // sender is also the affected member.
                    return localize.translate(TranslationKey.MESSAGING_USER_LEFT_GROUP)
                        .replaceFirst("%@", fullName)
                }

                val intro: String =
                    if (systemType == SystemMessageType.MEMBER_ADDED) {
                        localize.translate(TranslationKey.MESSAGING_MEMBER_ADDED_TO_GROUP)
                    } else {
                        localize.translate(TranslationKey.MESSAGING_MEMBER_REMOVED_FROM_GROUP)
                    }

                // An unknown member is shown by raw uid rather than dropping the message.
                val recipientProfile =
                    database.profileDao().getProfileById(uid)

                val recipientFullName = recipientProfile?.fullName ?: uid

                // Order matters: the first %@ is the sender, the second the member. For example
                // "%@ added %@" becomes "Ann added Bob".
                valueString =
                    intro
                        .replaceFirst("%@", fullName)
                        .replaceFirst("%@", recipientFullName)
            }

            SystemMessageType.CONVERSATION_NAME_CHANGE -> {
                // the sender changed the name of the room
                if (fullName != null) {
                    // If meta has no name, valueString stays null and no text is shown.
                    metaObject!!.valueAt("name")?.cast(String::class.java, false)?.let {
                        valueString = localize.translate(TranslationKey.MESSAGING_GROUP_NAME_CHANGED)
                            .replaceFirst("%@", fullName)
                            .replaceFirst("%@", it)
                    }
                }
            }

            SystemMessageType.CONVERSATION_IMAGE_CHANGE -> {
                if (fullName != null) {
                    // Unlike the other templates, every %@ is replaced with the sender name.
                    valueString = localize.translate(TranslationKey.MESSAGING_GROUP_IMAGE_CHANGED)
                        .replace("%@", fullName)
                }
            }
            else -> { // if they have a meta object, then we should display that.
                // Covers both a missing type and a type code not in SystemMessageType.
                valueString = metaObject?.valueAt("text")
                    ?.cast(String::class.java, false)
            }
        }

        return valueString
    }

    /**
     * Checks whether these two messages have the same server id, text, meta field and attachments.
     */
    fun areContentsTheSame(other: Message): Boolean {
        // Type, status, cdate and workUUID are ignored here.
        return (id == other.id)
                && (message == other.message)
                && (meta == other.meta)
                && (attachments == other.attachments)
    }

    /**
     * A workUUID on either side skips the id check, so a message sent locally can match its server
     * copy under a different id.
     */
    fun areCellContentsTheSame(other: Message): Boolean {
        // a message with a workUUID is matched regardless of its id
        return (id == other.id || workUUID != null || other.workUUID != null) &&
                (message == other.message) &&
                (meta == other.meta) &&
                (attachments == other.attachments)
    }

    companion object {
        fun create(messageJson: MessageJson, conversationId: String): Message {
            // An unknown type code is inferred from the sender: no sender means SYSTEM.
            val type = MessageType.fromCode(messageJson.type) ?: if (messageJson.from.isNullOrBlank()) {
                MessageType.SYSTEM
            } else {
                MessageType.USER
            }

            return Message(
                messageJson.id,
                conversationId,
                messageJson.from,
                type,
                messageJson.cdate,
                messageJson.message,
                messageJson.meta,
                attachments = if (messageJson.attachments.isNullOrEmpty()) {
                    // An empty attachments list is stored as null, so empty and missing compare
                    // equal in the content checks.
                    null
                } else {
                    messageJson.attachments.toJsonString()
                },
                status = if (messageJson.status) 1 else 0
            )
        }
    }
}
