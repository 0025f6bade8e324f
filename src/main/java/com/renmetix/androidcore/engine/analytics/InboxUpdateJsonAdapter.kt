/*
 * Converts an InboxUpdate to and from a JSON object of four required string fields, where three
 * JSON keys differ from the property names: os_version holds deviceOs, device_model holds
 * deviceModel and req holds message. fromJson collects the fields in any order into local
 * variables and builds the object only after the whole object has been read. toJson writes the
 * same four keys in a fixed order, so its output can be read back by fromJson. One non-null String
 * adapter serves all four fields.
 */
package com.renmetix.androidcore.engine.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InboxUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<InboxUpdate>() {
    /**
     * selectName returns the index of the matched key in this list, so the order here must match
     * the when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("os_version", "device_model", "profileChecksum", "req")

    /**
     * The last argument is the field name Moshi reports in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "deviceOs")

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("InboxUpdate").append(')')
        }

    /**
     * A repeated key overwrites the earlier value, and an explicit JSON null throws at once,
     * naming both the property and the JSON key. For example, an object with os_version,
     * device_model and profileChecksum but no req reads fully, then throws missingProperty for
     * message.
     */
    override fun fromJson(reader: JsonReader): InboxUpdate {
        reader.beginObject()
        var deviceOs: String? = null
        var deviceModel: String? = null
        var profileChecksum: String? = null
        var message: String? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    deviceOs =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "deviceOs",
                                "os_version",
                                reader,
                            )
                1 ->
                    deviceModel =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deviceModel", "device_model", reader)
                2 ->
                    profileChecksum =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("profileChecksum", "profileChecksum", reader)
                3 ->
                    message =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "req", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next name,
                    // where hasNext and selectName expect to be.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InboxUpdate(
            deviceOs ?: throw Util.missingProperty("deviceOs", "os_version", reader),
            deviceModel ?: throw Util.missingProperty("deviceModel", "device_model", reader),
            profileChecksum ?: throw Util.missingProperty("profileChecksum", "profileChecksum", reader),
            message ?: throw Util.missingProperty("message", "req", reader),
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe handles
     * null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: InboxUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("os_version")
        stringAdapter.toJson(writer, value_.deviceOs)
        writer.name("device_model")
        stringAdapter.toJson(writer, value_.deviceModel)
        writer.name("profileChecksum")
        stringAdapter.toJson(writer, value_.profileChecksum)
        writer.name("req")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
