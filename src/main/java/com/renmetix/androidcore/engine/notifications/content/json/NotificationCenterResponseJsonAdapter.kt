/*
 * Converts a NotificationCenterResponse to and from a JSON object with the keys notifications and
 * lastAcknowledgedId, using Moshi. Reading matches each name in the object against the options
 * table and passes its value to either the list adapter or the nullable-long adapter. Names it
 * does not recognise are skipped. Writing emits both keys in a fixed order.
 */
package com.renmetix.androidcore.engine.notifications.content.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NotificationCenterResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationCenterResponse>() {

  /**
   * Index order must match the when branches in fromJson: 0 is notifications, 1 is
   * lastAcknowledgedId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notifications",
      "lastAcknowledgedId")

  private val listOfContentNotificationAdapter: JsonAdapter<List<ContentNotification>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ContentNotification::class.java), emptySet(), "notifications")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "lastAcknowledgedId")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NotificationCenterResponse").append(')') }

  override fun fromJson(reader: JsonReader): NotificationCenterResponse {
    var notifications: List<ContentNotification>? = null
    var lastAcknowledgedId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, while an absent key is caught later when the object
          // is built.
          notifications = listOfContentNotificationAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("notifications", "notifications", reader)
        }
        // Both a JSON null and a missing key leave this null.
        1 -> lastAcknowledgedId = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationCenterResponse(
        notifications = notifications ?: throw Util.missingProperty("notifications",
            "notifications", reader),
        lastAcknowledgedId = lastAcknowledgedId)
  }

  override fun toJson(writer: JsonWriter, value_: NotificationCenterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notifications")
    listOfContentNotificationAdapter.toJson(writer, value_.notifications)
    writer.name("lastAcknowledgedId")
    // The name is written even when the value is null, and the null is passed on to the delegate
    // adapter.
    nullableLongAdapter.toJson(writer, value_.lastAcknowledgedId)
    writer.endObject()
  }
}
