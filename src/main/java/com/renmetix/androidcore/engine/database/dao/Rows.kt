/*
 * Converts between database rows and entity classes. Each Cursor.toX reads columns by name and
 * passes them positionally to the entity constructor, and each X.values() builds ContentValues
 * keyed by the same column names for the DAOs' write helpers. Nullable columns go through str or
 * the OrNull readers, while !! on a read marks a required column and throws NullPointerException
 * on NULL. Type, UUID, date and raw JSON fields pass through converter pairs in both directions,
 * so each reader and its writer must use the same pair.
 */
package com.renmetix.androidcore.engine.database.dao

import android.content.ContentValues
import android.database.Cursor
import com.renmetix.androidcore.engine.database.converters.ContentNotificationTypeConverter
import com.renmetix.androidcore.engine.database.converters.ConversationTypeConverter
import com.renmetix.androidcore.engine.database.converters.DateConverter
import com.renmetix.androidcore.engine.database.converters.MessageTypeConverter
import com.renmetix.androidcore.engine.database.converters.ProfilesCollectionTypeConverter
import com.renmetix.androidcore.engine.database.converters.RawJsonConverter
import com.renmetix.androidcore.engine.database.converters.UUIDTypeConverter
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.ChannelTag
import com.renmetix.androidcore.engine.database.entity.Comment
import com.renmetix.androidcore.engine.database.entity.ContentNotification
import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.database.entity.LatestComment
import com.renmetix.androidcore.engine.database.entity.Message
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.database.entity.Tag
import com.renmetix.androidcore.engine.database.entity.join.ChannelChannel
import com.renmetix.androidcore.engine.database.entity.join.ChannelProfileCollection
import com.renmetix.androidcore.engine.database.entity.join.ChannelSource
import com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles
import java.util.Date

// Rows of the tables of CoreDatabase_Impl (schema 17) read from a cursor by column name, and
// written as ContentValues, with the database's type converters.

private fun Cursor.index(name: String) = getColumnIndexOrThrow(name)
/**
 * getColumnIndexOrThrow throws IllegalArgumentException when the column isn't in the result, so a
 * query must select every column its mapper reads. SQL NULL comes back as null.
 */
internal fun Cursor.str(name: String): String? = index(name).let { if (isNull(it)) null else getString(it) }
/**
 * This reader doesn't check isNull; columns that may hold NULL go through longOrNull instead.
 */
internal fun Cursor.long(name: String): Long = getLong(index(name))
internal fun Cursor.longOrNull(name: String): Long? = index(name).let { if (isNull(it)) null else getLong(it) }
internal fun Cursor.int(name: String): Int = getInt(index(name))
internal fun Cursor.intOrNull(name: String): Int? = index(name).let { if (isNull(it)) null else getInt(it) }
/**
 * Any nonzero integer reads as true, which matches the 1 or 0 that the writer stores.
 */
internal fun Cursor.bool(name: String): Boolean = getInt(index(name)) != 0
/**
 * Reads the column as text, possibly null, and leaves the parsing to DateConverter.toDate.
 */
internal fun Cursor.date(name: String): Date? = DateConverter.toDate(str(name))

/**
 * Picks the ContentValues.put overload from each value's runtime type. null is checked first and
 * stored as NULL, Boolean becomes 1 or 0, Date goes through DateConverter.fromDate, and any other
 * type is stored as its toString text. For example, liked = true is stored as 1.
 */
private fun values(vararg pairs: Pair<String, Any?>) = ContentValues().apply {
    pairs.forEach { (key, value) ->
        when (value) {
            null -> putNull(key)
            is String -> put(key, value)
            is Long -> put(key, value)
            is Int -> put(key, value)
            is Boolean -> put(key, if (value) 1 else 0)
            is Date -> put(key, DateConverter.fromDate(value))
            else -> put(key, value.toString())
        }
    }
}

/**
 * Arguments are positional, so their order must follow Article's constructor; channelCategory,
 * cdate and mdate must be non-NULL in the row.
 */
internal fun Cursor.toArticle() = Article(
    long("id"), long("channelId"), str("channelCategory")!!, date("cdate")!!, date("mdate")!!,
    str("link"), str("title"), str("intro"), str("content"), str("descr"), str("authorId"), str("authorName"),
    str("media"), str("meta"), intOrNull("numberOfLikes"), intOrNull("numberOfComments"), bool("liked"),
    intOrNull("sort"), bool("coverMedia"), long("sourceId"), str("contentSpecTag"), str("workUUID")
)

/**
 * The keys are the column names toArticle reads back, so renaming one means changing both sides.
 */
internal fun Article.values() = values(
    "id" to id, "channelId" to channelId, "channelCategory" to channelCategory, "cdate" to cdate, "mdate" to mdate,
    "link" to link, "title" to title, "intro" to intro, "content" to content, "descr" to descr, "authorId" to authorId,
    "authorName" to authorName, "media" to media, "meta" to meta, "numberOfLikes" to numberOfLikes,
    "numberOfComments" to numberOfComments, "liked" to liked, "sort" to sort, "coverMedia" to coverMedia,
    "sourceId" to sourceId, "contentSpecTag" to contentSpecTag, "workUUID" to workUUID
)

/**
 * category must be non-NULL, root is read from an integer column, and sort and user_sort are read
 * as plain ints.
 */
internal fun Cursor.toChannel() = Channel(
    long("id"), str("category")!!, str("type"), str("info"), str("title"), bool("root"), int("sort"), int("user_sort"),
    str("checksum"), str("eventStart"), str("eventEnd"), str("language")
)

internal fun Channel.values() = values(
    "id" to id, "category" to category, "type" to type, "info" to info, "title" to title, "root" to root, "sort" to sort,
    "user_sort" to user_sort, "checksum" to checksum, "eventStart" to eventStart, "eventEnd" to eventEnd, "language" to language
)

/**
 * rawType is required, while title and kind may be NULL.
 */
internal fun Cursor.toSource() = Source(long("id"), str("title"), str("kind"), str("rawType")!!)
internal fun Source.values() = values("id" to id, "title" to title, "kind" to kind, "rawType" to rawType)

internal fun Cursor.toTag() = Tag(str("tag")!!, long("articleId"), long("channelId"), str("channelCategory")!!)
internal fun Tag.values() = values("tag" to tag, "articleId" to articleId, "channelId" to channelId, "channelCategory" to channelCategory)

internal fun Cursor.toChannelTag() = ChannelTag(str("tag")!!, long("channelId"), str("channelCategory")!!)
internal fun ChannelTag.values() = values("tag" to tag, "channelId" to channelId, "channelCategory" to channelCategory)

/**
 * Both channel categories are required alongside the two ids.
 */
internal fun Cursor.toChannelChannel() =
    ChannelChannel(long("parentId"), str("parentChannelCategory")!!, long("childId"), str("childChannelCategory")!!)
internal fun ChannelChannel.values() = values(
    "parentId" to parentId, "parentChannelCategory" to parentChannelCategory, "childId" to childId,
    "childChannelCategory" to childChannelCategory
)

/**
 * sort is read as a plain int, and channelCategory must be non-NULL.
 */
internal fun Cursor.toChannelSource() = ChannelSource(long("channelId"), long("sourceId"), int("sort"), str("channelCategory")!!)
internal fun ChannelSource.values() =
    values("channelId" to channelId, "sourceId" to sourceId, "sort" to sort, "channelCategory" to channelCategory)

internal fun CollectionProfiles.values() = values("collectionId" to collectionId, "profileId" to profileId)

internal fun ChannelProfileCollection.values() =
    values("channelId" to channelId, "channelCategory" to channelCategory, "profileCollectionId" to profileCollectionId)

/**
 * parent_id stays null through longOrNull, while cdate, author and checksum are required.
 */
internal fun Cursor.toComment() = Comment(
    long("articleId"), long("channelId"), str("channelCategory")!!, long("id"), longOrNull("parent_id"), date("cdate")!!,
    str("text"), str("uid"), str("author")!!, bool("deleted"), str("meta"), str("checksum")!!
)

internal fun Comment.values() = values(
    "articleId" to articleId, "channelId" to channelId, "channelCategory" to channelCategory, "id" to id,
    "parent_id" to parent_id, "cdate" to cdate, "text" to text, "uid" to uid, "author" to author, "deleted" to deleted,
    "meta" to meta, "checksum" to checksum
)

/**
 * channelCategory, author and cdate are required; uid and comment may be NULL.
 */
internal fun Cursor.toLatestComment() = LatestComment(
    long("id"), long("articleId"), long("channelId"), str("channelCategory")!!, str("uid"), str("comment"),
    str("author")!!, date("cdate")!!
)

internal fun LatestComment.values() = values(
    "id" to id, "articleId" to articleId, "channelId" to channelId, "channelCategory" to channelCategory, "uid" to uid,
    "comment" to comment, "author" to author, "cdate" to cdate
)

/**
 * Only uid is required; sort, sortInitial and lastUpdated keep NULL as null.
 */
internal fun Cursor.toProfile() = Profile(
    str("uid")!!, str("fullName"), str("firstName"), str("middleName"), str("lastName"), str("prefix"), str("jobTitle"),
    str("company"), str("department"), str("picture"), str("phone"), str("email"), intOrNull("sort"),
    intOrNull("sortInitial"), str("content"), longOrNull("lastUpdated")
)

internal fun Profile.values() = values(
    "uid" to uid, "fullName" to fullName, "firstName" to firstName, "middleName" to middleName, "lastName" to lastName,
    "prefix" to prefix, "jobTitle" to jobTitle, "company" to company, "department" to department, "picture" to picture,
    "phone" to phone, "email" to email, "sort" to sort, "sortInitial" to sortInitial, "content" to content,
    "lastUpdated" to lastUpdated
)

/**
 * The stored type text is turned back by ProfilesCollectionTypeConverter.toType, the inverse of
 * the fromType used when writing and in the DAO's WHERE clauses.
 */
internal fun Cursor.toProfileCollection() = ProfileCollection(
    long("id"), ProfilesCollectionTypeConverter.toType(str("type")!!), longOrNull("lastUpdated"), str("profilesHash")
)

/**
 * An id of 0 is left out, so that the database gives the next one.
 */
internal fun ProfileCollection.values() = values(
    "type" to ProfilesCollectionTypeConverter.fromType(type), "lastUpdated" to lastUpdated, "profilesHash" to profilesHash
).apply { if (id != 0L) put("id", id) }

/**
 * The type text goes through ConversationTypeConverter, and the four dates may be NULL, while
 * profileCollectionId is read as a plain long.
 */
internal fun Cursor.toConversation() = Conversation(
    str("id")!!, ConversationTypeConverter.toType(str("type")!!), date("cdate"), date("mdate"), date("latestMessageDate"),
    date("lastSeenMsgDate"), int("numberOfNewMessages"), str("properties"), long("profileCollectionId"), bool("auto"),
    bool("isRemovedByUser")
)

/**
 * type is written as text by fromType, so toConversation can read it back with toType.
 */
internal fun Conversation.values() = values(
    "id" to id, "type" to ConversationTypeConverter.fromType(type), "cdate" to cdate, "mdate" to mdate,
    "latestMessageDate" to latestMessageDate, "lastSeenMsgDate" to lastSeenMsgDate,
    "numberOfNewMessages" to numberOfNewMessages, "properties" to properties,
    "profileCollectionId" to profileCollectionId, "auto" to auto, "isRemovedByUser" to isRemovedByUser
)

/**
 * workUUID is read as text, possibly null, and turned into a value by UUIDTypeConverter.toType;
 * Message.values() does the reverse.
 */
internal fun Cursor.toMessage() = Message(
    str("id")!!, str("conversationId")!!, str("fromId"), MessageTypeConverter.toType(str("type")!!), date("cdate"),
    str("message"), str("meta"), str("attachments"), int("status"), UUIDTypeConverter.toType(str("workUUID"))
)

internal fun Message.values() = values(
    "id" to id, "conversationId" to conversationId, "fromId" to fromId, "type" to MessageTypeConverter.fromType(type),
    "cdate" to cdate, "message" to message, "meta" to meta, "attachments" to attachments, "status" to status,
    "workUUID" to UUIDTypeConverter.fromType(workUUID)
)

/**
 * data and aggregation are read as text and handed to RawJsonConverter, and read_status is read
 * from an integer column.
 */
internal fun Cursor.toContentNotification() = ContentNotification(
    long("id"), ContentNotificationTypeConverter.toType(str("type")!!), date("cdate")!!, longOrNull("channelId"),
    longOrNull("articleId"), bool("read_status"), RawJsonConverter.toRawJson(str("data")),
    RawJsonConverter.toRawJson(str("aggregation")), int("count")
)

/**
 * data and aggregation go back to text through RawJsonConverter.fromRawJson, the inverse of what
 * the reader uses.
 */
internal fun ContentNotification.values() = values(
    "id" to id, "type" to ContentNotificationTypeConverter.fromType(type), "cdate" to cdate, "channelId" to channelId,
    "articleId" to articleId, "read_status" to read_status, "data" to RawJsonConverter.fromRawJson(data),
    "aggregation" to RawJsonConverter.fromRawJson(aggregation), "count" to count
)
