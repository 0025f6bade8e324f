/*
 * Converts a MatchStatistic to and from a JSON object with the keys statisticId, code, name,
 * shortDefinition and value, where statisticId maps to the id property. fromJson walks the object
 * once and stores each known key in a nullable local. It skips unknown keys and builds the result
 * only after the object closes, failing if any key was absent or null. toJson writes the same five
 * keys in a fixed order. Both directions share the Int and String adapters taken from the Moshi
 * instance at construction.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchStatisticJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchStatistic>() {

    /**
     * The order of this list must match the when branches in fromJson: selectName returns 0 for
     * statisticId through 4 for value and -1 for any other key, so reordering it here breaks the
     * mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statisticId", "code", "name",
            "shortDefinition", "value")

    /**
     * One Int adapter serves both Int properties, id and value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    override fun toString(): String = "GeneratedJsonAdapter(MatchStatistic)"

    override fun fromJson(reader: JsonReader): MatchStatistic {
        // Each local starts null, so a key that appears twice keeps its last value, and a key that
        // never appears is caught after the loop.
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        var shortDefinition: String? = null
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once instead of leaving the local unset, and the error
                // names both the property and its JSON key, here id and statisticId.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "statisticId", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                3 -> shortDefinition = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shortDefinition", "shortDefinition", reader)
                4 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so input such as {"statisticId":1} fails with
        // missingProperty on code before the later keys are checked.
        return MatchStatistic(
                id = id ?: throw Util.missingProperty("id", "statisticId", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                shortDefinition = shortDefinition ?: throw
                        Util.missingProperty("shortDefinition", "shortDefinition", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MatchStatistic?) {
        // Null is rejected rather than written as JSON null; callers that need nullable output
        // must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statisticId")
        intAdapter.toJson(writer, value_.id)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("shortDefinition")
        stringAdapter.toJson(writer, value_.shortDefinition)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
