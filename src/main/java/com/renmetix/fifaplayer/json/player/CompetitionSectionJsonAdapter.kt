/*
 * Converts CompetitionSection to and from a JSON object with the keys "label" and "widgets".
 * fromJson collects keys in any order and skips unknown ones. It enforces the non-null label in
 * two places: an explicit null value fails at once, and a missing key fails after the object ends.
 * toJson writes both keys in that fixed order.
 */
package com.renmetix.fifaplayer.json.player

import com.renmetix.fifaplayer.json.match.Widgets
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [CompetitionSection].
 */
public class CompetitionSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompetitionSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "widgets")

    /**
     * Although typed non-null, this adapter can still return null for a JSON null, so fromJson
     * guards its result with ?:.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    private val nullableListOfWidgetsAdapter: JsonAdapter<List<Widgets>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Widgets::class.java), emptySet(),
        "widgets")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("CompetitionSection").append(')') }

    override fun fromJson(reader: JsonReader): CompetitionSection {
        reader.beginObject()
        var label: String? = null
        var widgets: List<Widgets>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"label": null} throws here, and the error names the property.
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                1 -> widgets = nullableListOfWidgetsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"widgets": []} reaches this point with label still null and throws a
        // missing-property error.
        return CompetitionSection(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            widgets = widgets,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompetitionSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("widgets")
        nullableListOfWidgetsAdapter.toJson(writer, value_.widgets)
        writer.endObject()
    }
}
