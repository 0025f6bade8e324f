/*
 * Builds the body posted to the inbox: device details, the user's profile checksum, and a message
 * string that wraps the stored event JSON with the current time and zone offset.
 */
package com.renmetix.androidcore.engine.analytics

import android.os.Build
import com.renmetix.androidcore.engine.user.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxUpdate(
    @Json(name = "os_version")
    val deviceOs: String,
    @Json(name = "device_model")
    val deviceModel: String,
    @Json(name = "profileChecksum")
    val profileChecksum: String,
    @Json(name = "req") val message: String
) {
    companion object {
        fun generateFor(user: User?, analyticsEvents: List<AnalyticsEventData>): InboxUpdate {
            return InboxUpdate(
                deviceOs = "Android ${Build.VERSION.RELEASE}",
                deviceModel = Build.MODEL,
                profileChecksum = user?.profileChecksum ?: "",
                message = formatUpdateMessage(analyticsEvents)
            )
        }

        private fun formatUpdateMessage(analyticsEvents: List<AnalyticsEventData>): String {
            // The message is JSON carried as a string inside the outer body, and trimIndent
            // removes the shared leading whitespace.
            return """
  {
    "cdate": ${Analytics.cdate},
    "tz": ${Analytics.timeZoneOffset},
    "msgs": [${combineJsonValues(analyticsEvents)}]
  }
        """.trimIndent()
        }

        private fun combineJsonValues(analyticsEvents: List<AnalyticsEventData>): String {
            // Each event's JSON is joined as is, with commas and new lines, and indented to sit
            // inside msgs; trim removes the first line's indent so it follows the bracket.
            return analyticsEvents.joinToString(",\n") { it.jsonValue }
                .prependIndent("    ").trim()
        }
    }
}
