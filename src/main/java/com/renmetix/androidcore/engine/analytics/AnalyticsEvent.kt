/*
 * Builds analytics payloads as JSON text, each returned inside an AnalyticsEventData with 0L as
 * its first argument. Most builders write a small fragment of JSON properties and hand it to
 * layoutEvent, which nests it in a shared envelope holding cdate, tz, deployType, msgtype and the
 * literal "{online}" string. The comment builders and applicationStart instead assemble a Map and
 * serialize it with toJsonString. newsletter fills a caller-supplied JSONObject in place, and
 * registerTokenForPushNotificationsEvent writes its envelope by hand. Analytics.cdate,
 * Analytics.timeZoneOffset and Analytics.milliSecondsAgo are read at the moment each event is
 * built.
 */
package com.renmetix.androidcore.engine.analytics

import com.renmetix.androidcore.engine.alerts.AlertButton
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Comment
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.inserts.ads.ScheduleAdInsert
import com.renmetix.androidcore.engine.inserts.forms.PollInsert
import com.renmetix.androidcore.engine.inserts.forms.QuizInsert
import com.renmetix.androidcore.engine.inserts.forms.SurveyInsert
import com.renmetix.androidcore.json.formatJsonString
import com.renmetix.androidcore.json.toJsonString
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no fields, so each call builds a fresh AnalyticsEventData from its arguments and the
 * current Analytics values.
 */
object AnalyticsEvent {
    /**
     * jsonValue is inserted raw, so it must already be JSON text: for key "theme" the value
     * "\"dark\"" yields {"#set": { "theme": "dark" } }, while a bare dark would not parse. No
     * msgtype is passed, so layoutEvent's default "userPreferences" applies.
     */
    fun setUserPreference(key: String, jsonValue: String): AnalyticsEventData {
        return layoutEvent(
            """"data": ${formatJsonString(jsonSet(key, jsonValue))}"""
        )
    }

    fun setUserPreference(key: String, jsonValue: Boolean): AnalyticsEventData {
        return layoutEvent(
            """"data": ${formatJsonString(jsonSet(key, jsonValue))}"""
        )
    }

    /**
     * The list is written through List.toString, so [1, 2, 3] becomes a JSON array and an empty
     * list becomes [].
     */
    fun setUserPreference(key: String, jsonValue: List<Int>): AnalyticsEventData {
        return layoutEvent(
            """"data": ${formatJsonString(jsonSet(key, jsonValue))}"""
        )
    }

    fun unsetUserPreference(key: String): AnalyticsEventData {
        return layoutEvent(
            """"data": ${formatJsonString(jsonUnset(key))}"""
        )
    }

    /**
     * The key is placed between quotes exactly as given, so it must contain no quote or backslash
     * characters to stay valid JSON.
     */
    private fun jsonUnset(key: String): String {
        return """{"#unset": [ "$key" ] }"""
    }

    private fun jsonSet(
        key: String,
        jsonValue: String
    ): String {
        return """{"#set": { "$key": $jsonValue } }"""
    }

    private fun jsonSet(
        key: String,
        jsonValue: Boolean
    ): String {
        return """{"#set": { "$key": $jsonValue } }"""
    }

    private fun jsonSet(
        key: String,
        jsonValue: List<@JvmSuppressWildcards Int>
    ): String {
        return """{"#set": { "$key": $jsonValue } }"""
    }

    /**
     * The like and bookmark builders differ only in the type string passed to layoutArticleEvent;
     * bookmarks are reported as "favorite_add" and "favorite_remove".
     */
    fun addLike(article: Article): AnalyticsEventData {
        return layoutArticleEvent("like_add", article)
    }

    fun removeLike(article: Article): AnalyticsEventData {
        return layoutArticleEvent("like_remove", article)
    }

    fun addBookmark(article: Article): AnalyticsEventData {
        return layoutArticleEvent("favorite_add", article)
    }

    fun removeBookmark(article: Article): AnalyticsEventData {
        return layoutArticleEvent("favorite_remove", article)
    }

    /**
     * msg is the elapsed milliseconds since date, computed when the event is built. A channelId of
     * -1 writes "item" as the string "unknown channel" instead of a number, while 12 writes
     * "item": 12.
     */
    fun articleView(article: Article, date: Date, msgtype: String = "event"): AnalyticsEventData {
        return layoutEvent(
            """
      "type": "view",
      "msg": ${Analytics.milliSecondsAgo(date)},
      "renderer": "ArticleDetail",
      ${if (article.channelId == -1L) """"item": "unknown channel"""" else """"item": ${article.channelId}"""},
      "item_type": "platform_channel",
      "children": [{
        "id": ${article.id},
        "type": "platform_article",
        "source": ${article.sourceId},
        "source_type": "platform_source"
      }]
        """.trimIndent(), msgtype
        )
    }

    fun channelSelected(channel: Channel, msgtype: String = "event"): AnalyticsEventData {
        return layoutEvent(
            """
      "type": "collectionSelected",
      "item": ${channel.id},
      "item_type": "platform_channel"
        """.trimIndent(),msgtype
        )
    }

    /**
     * sourceIds is rendered with List.toString, so [4, 9] lands in the JSON as the array [4, 9].
     */
    fun filteredChannelSelected(channel: Channel, sourceIds: List<Long>, msgtype: String = "event"): AnalyticsEventData {
        return layoutEvent(
            """
      "type": "collectionSelected",
      "item": ${channel.id},
      "item_type": "platform_channel",
      "extra": {
        "sources": $sourceIds
      }
        """.trimIndent(),msgtype
        )
    }

    // Wraps the event properties in the common envelope shared by all events.
    private fun layoutEvent(eventPropertiesJson: String, type: String = "userPreferences"): AnalyticsEventData {
        // The fragment is indented four spaces and placed after the "online" entry with a newline,
        // so it must not begin or end with a comma. Only the user-preference builders rely on the
        // "userPreferences" default; every other caller passes its own msgtype.
        return AnalyticsEventData(
            0L,
            """
  {
    "cdate": ${Analytics.cdate},
    "tz": ${Analytics.timeZoneOffset},
    "deployType": "production",
    "msgtype": "$type",
    "online": "{online}",
${eventPropertiesJson.prependIndent("    ")}
  }
        """.trimIndent(),
        )
    }

    /**
     * The comma after "source_type" is emitted only when a collection block follows. For channelId
     * 7 the output gains "collection": 7 and "collection_type"; for -1 only a blank line remains,
     * which is still valid JSON.
     */
    private fun layoutArticleEvent(type: String, article: Article, msgtype: String = "event"): AnalyticsEventData {
        return layoutEvent(
            """
      "type": "$type",
      "item": ${article.id},
      "source": ${article.sourceId},
      "item_type": "platform_article",
      "source_type": "platform_source"${if (article.channelId == -1L) "" else ","}
      ${
                if (article.channelId == -1L) "" else """
        "collection": ${article.channelId},
        "collection_type": "platform_channel"
                """.trimIndent()
            }
        """.trimIndent(), msgtype
        )
    }

    /**
     * Builds the envelope directly instead of through layoutEvent, with msgtype "registration" and
     * the token nested under "extra". The token is placed between quotes as given.
     */
    fun registerTokenForPushNotificationsEvent(token: String): AnalyticsEventData {
        return AnalyticsEventData(
            0L,
            """
  {
    "cdate": ${Analytics.cdate},
    "tz": ${Analytics.timeZoneOffset},
    "deployType": "production",
    "online": "{online}",
    "msgtype": "registration",
    "extra" : {
      "device_token": "$token"
    }
  }
        """.trimIndent(),
        )
    }

    fun addComment(message: String, entities: List<Map<String, Any?>>?, username: String, article: Article, parent: Comment? = null): AnalyticsEventData {
        // parent_id is merged into "extra" only for replies; for a top-level comment "extra" holds
        // just author_name.
        val parentIdIfReply = if (parent == null) emptyMap() else mapOf("parent_id" to parent.id)
        val data = mutableMapOf(
            "cdate" to Analytics.cdate,
            "tz" to Analytics.timeZoneOffset,
            "deployType" to "production",
            "msgtype" to "comment",
            "online" to "{online}",
            "msg" to message,
            "item" to article.id,
            "extra" to mapOf("author_name" to username) + parentIdIfReply
        )
        // A null list and an empty list both leave out "meta" entirely.
        entities?.let {
            if (it.isNotEmpty()) {
                data["meta"] = mapOf("entities" to it)
            }
        }
        // The `!!` throws if toJsonString returns null for this map.
        return AnalyticsEventData(0L, toJsonString(data)!!)
    }

    /**
     * Mirrors addComment but adds the edited comment's id under "comment" and reports msgtype
     * "editComment".
     */
    fun editComment(message: String, entities: List<Map<String, Any?>>?, comment: Comment, username: String, article: Article, parent: Comment? = null): AnalyticsEventData {
        val parentIdIfReply = if (parent == null) emptyMap() else mapOf("parent_id" to parent.id)
        val data = mutableMapOf(
            "cdate" to Analytics.cdate,
            "tz" to Analytics.timeZoneOffset,
            "deployType" to "production",
            "msgtype" to "editComment",
            "online" to "{online}",
            "msg" to message,
            "comment" to comment.id,
            "item" to article.id,
            "extra" to mapOf("author_name" to username) + parentIdIfReply
        )
        entities?.let {
            if (it.isNotEmpty()) {
                data["meta"] = mapOf("entities" to it)
            }
        }
        return AnalyticsEventData(0L, toJsonString(data)!!)
    }

    /**
     * Unlike most builders, the msgtype defaults to "deleteComment" and there is no "type"
     * property.
     */
    fun deleteComment(comment: Comment, article: Article, msgType: String = "deleteComment"): AnalyticsEventData {
        return layoutEvent(
            """
      "comment": ${comment.id},
      "item": ${article.id}
        """.trimIndent(), msgType
        )
    }

    /**
     * The url is placed between quotes as given.
     */
    fun openUrl(url: String, msgtype: String = "event"): AnalyticsEventData {
        return layoutEvent(
            """
      "type": "browser_action",
      "item": "$url"
        """.trimIndent(), msgtype
        )
    }

    @Throws(JSONException::class)
    fun newsletter(json: JSONObject): AnalyticsEventData {
        // optLong yields -1 when "article" is absent or cannot be read as a number, which becomes
        // an empty string. Otherwise the id is rewritten as text, so 42 becomes "42".
        json.put("article", json.optLong("article", -1).let { if (it == -1L) null else it.toString() } ?: "")
        // These puts overwrite any same-named keys the caller already set on the object.
        json.put("type", "click")
        json.put("cdate", Analytics.cdate)
        json.put("tz", Analytics.timeZoneOffset)
        json.put("deployType", "production")
        json.put("msgtype", "newsletter")
        json.put("online", "{online}")
        return AnalyticsEventData(
            0L,
            json.toString()
        )
    }

    /**
     * The default argument is the string "null", so calling with no argument sends msg "null".
     * Passing an explicit null sends msg "1".
     */
    fun pushNotificationHandled(notificationId: String? = "null", msgtype: String = "event"): AnalyticsEventData {
        return layoutEvent(
            """
      "type": "push_clicked",
       "msg": "${notificationId ?: 1}"
        """.trimIndent(), msgtype
        )
    }

    /**
     * deviceInfo is nested under extra.device and serialized with the rest of the map. The `!!`
     * throws if toJsonString returns null.
     */
    fun applicationStart(deviceInfo: Map<String, Any?>): AnalyticsEventData {
        return AnalyticsEventData(
            0L,
            toJsonString(
                mapOf(
                    "cdate" to Analytics.cdate,
                    "tz" to Analytics.timeZoneOffset,
                    "deployType" to "production",
                    "msgtype" to "event",
                    "online" to "{online}",
                    "type" to "appstart",
                    "extra" to mapOf("device" to deviceInfo)
                )
            )!!
        )
    }

    /**
     * msg holds the milliseconds elapsed since lastStartDate, measured when this event is built.
     */
    fun applicationStop(lastStartDate: Date, msgtype: String = "event"): AnalyticsEventData {
        return layoutEvent(
            """
      "type": "appclose",
       "msg": ${Analytics.milliSecondsAgo(lastStartDate)}
        """.trimIndent(), msgtype
        )
    }

    /**
     * The collection fields are added only when channelId is neither null nor -1. A null referer
     * is written as the quoted text "null".
     */
    fun shareItem(articleId: Long, sourceId: Long, channelId: Long? = null, referer: String? = null, msgtype: String = "event"): AnalyticsEventData {
        return layoutEvent(
            """
      "type": "share_article",
      "referer": "$referer",
      "item": $articleId,
      "source": $sourceId,
      "item_type": "platform_article",
      "source_type": "platform_source"${if (channelId != null && channelId != -1L) "," else ""}
      ${
                if (channelId != null && channelId != -1L) """
        "collection": $channelId,
        "collection_type": "platform_channel"
                """.trimIndent() else ""
            }
        """.trimIndent(), msgtype
        )
    }

    /**
     * The responses list is serialized by toJsonString and inserted unquoted as a JSON value.
     */
    fun form(survey: SurveyInsert, responses: List<Map<String,Any?>>, msgtype: String = "form"): AnalyticsEventData {
        return layoutEvent(
            """
      "formId": ${survey.id},
       "responses": ${toJsonString(responses)}
        """.trimIndent(), msgtype
        )
    }

    /**
     * Sends a one-element responses array pairing questionId with answerId, with a fixed "type" of
     * 3.
     */
    fun poll(poll: PollInsert, questionId: Int, answerId: Int, msgtype: String = "form"): AnalyticsEventData {
        return layoutEvent(
            """
      "formId": ${poll.id},
       "responses": [{
        "id": ${questionId},
        "response": $answerId,
        "type": 3
       }]
        """.trimIndent(), msgtype
        )
    }

    /**
     * publicOptIn is written as a bare JSON true or false alongside the serialized responses.
     */
    fun quiz(quiz: QuizInsert, responses: List<Map<String, Any?>>, publicOptIn: Boolean, msgtype: String = "form"): AnalyticsEventData {
        return layoutEvent(
            """
      "formId": ${quiz.id},
      "publicOptIn": $publicOptIn,
      "responses": ${toJsonString(responses)}
        """.trimIndent(), msgtype
        )
    }

    fun adClick(ad: ScheduleAdInsert, msgtype: String = "event"): AnalyticsEventData {
        return layoutEvent(
            """
      "type": "ad_click",
      "item": ${ad.id}
        """.trimIndent(), msgtype
        )
    }

    /**
     * JSONObject.quote escapes the query and wraps it in quotes, so any input text produces a
     * valid JSON string.
     */
    fun search(query: String, msgtype: String = "event"): AnalyticsEventData {
        return layoutEvent(
            """
      "type": "search",
      "msg": ${JSONObject.quote(query)}
        """.trimIndent(), msgtype
        )
    }

    /**
     * Sends a one-element "contacts" array holding the profile's uid between quotes.
     */
    fun addConnection(profile: Profile, msgtype: String="createPFConnections"): AnalyticsEventData {
        return layoutEvent(
            """
      "data": {
        "contacts": ["${profile.uid}"]
      }
        """.trimIndent(), msgtype
        )
    }

    fun updateConversationLastSeen(conversationId: String, date: String, msgtype: String="updateConversationLastSeenMsg") : AnalyticsEventData {
        return layoutEvent(
            """
      "data": {
        "conversationId": "$conversationId",
        "lastSeenMsgDate": "$date"
      }
        """.trimIndent(), msgtype
        )
    }

    /**
     * The ids are rendered with List.toString, so [3, 8] becomes the JSON array [3, 8].
     */
    fun readNotifications(notificationIds: List<Long>, msgtype: String="readNotifications") : AnalyticsEventData {
        return layoutEvent(
            """
      "data": {
        "readIds": $notificationIds
      }
        """.trimIndent(), msgtype
        )
    }

    fun messageClick(alertId: String, alertButton: AlertButton, msgtype: String = "event"): AnalyticsEventData {
        val label = alertButton.label
        val action = alertButton.action
        val url = alertButton.url

        // The label goes through JSONObject.quote of its string form, so a null label is sent as
        // "null". action and url are placed between quotes as given, and a null url becomes "".
        return layoutEvent(
            """
      "type": "message_click",
      "item": "$alertId",
      "extra": {
        "label": ${JSONObject.quote("$label")},
        "action": "$action",
        "url": "${url ?: ""}"   
      }
        """.trimIndent(), msgtype
        )
    }

    /**
     * The event's raw JSON is serialized by toJsonString and nested under "data".
     */
    fun pageViewEvent(event: PageViewEvent, msgtype: String = "event"): AnalyticsEventData {
        return layoutEvent(
            """
      "type": "page_view",
      "data": ${toJsonString(event.getRawJson())}
        """.trimIndent(), msgtype
        )
    }

    /**
     * The caller's map is serialized as-is under "data", beside the fixed type "custom".
     */
    fun customEvent(data: Map<String, Any?>, msgtype: String = "event"): AnalyticsEventData {
        return layoutEvent(
            """
      "type": "custom",
      "data": ${toJsonString(data)}
        """.trimIndent(), msgtype
        )
    }
}
