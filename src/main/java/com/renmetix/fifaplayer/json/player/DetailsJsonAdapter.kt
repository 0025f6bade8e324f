/*
 * Reads and writes Details as a JSON object with the keys "label" and "speeds". Both are nullable,
 * so neither key is required. fromJson matches keys through the Options table, skips unknown ones
 * and builds Details once the object ends. toJson writes label and then speeds, passing each list
 * element to the adapter Moshi resolves for Speed.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [Details].
 */
public class DetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Details>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "speeds")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    private val nullableListOfSpeedAdapter: JsonAdapter<List<Speed>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Speed::class.java), emptySet(),
        "speeds")

    /**
     * The capacity 29 equals 21 prefix characters, plus 7 for the type name, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Details").append(')') }

    override fun fromJson(reader: JsonReader): Details {
        reader.beginObject()
        var label: String? = null
        var speeds: List<Speed>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> speeds = nullableListOfSpeedAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // An empty object {} ends here with both locals unset and yields Details(null, null).
        reader.endObject()
        return Details(
            label = label,
            speeds = speeds,
        )
    }

    /**
     * A null Details throws, while null properties inside a non-null Details are written as JSON
     * nulls.
     */
    override fun toJson(writer: JsonWriter, value_: Details?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("speeds")
        nullableListOfSpeedAdapter.toJson(writer, value_.speeds)
        writer.endObject()
    }
}
