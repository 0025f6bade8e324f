/*
 * Converts between JSON objects and Section values, accepting keys in any order and writing them
 * back as name, type, data. The two string fields share one String adapter, and the payload is
 * handed to the SectionData adapter. A null or missing required field makes fromJson throw rather
 * than return a partial Section.
 */
package com.renmetix.fifaplayer.json.player

import com.renmetix.fifaplayer.json.match.SectionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Section>() {
    /**
     * Positions match the selectName branches in fromJson: 0 is name, 1 is type and 2 is data, so
     * reordering this list sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val sectionDataAdapter: JsonAdapter<SectionData> =
        moshi.adapter(SectionData::class.java, emptySet(), "data")

    /**
     * Capacity 29 is the exact length of GeneratedJsonAdapter(Section): 21 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Section").append(')')
    }

    override fun fromJson(reader: JsonReader): Section {
        var name_: String? = null
        var type_: String? = null
        var data_: SectionData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped together with their values, and a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> type_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                2 -> data_ = sectionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
            }
        }
        reader.endObject()
        // An absent key leaves its local null, so construction fails only after the whole object
        // has been consumed.
        return Section(
            name = name_ ?: throw Util.missingProperty("name", "name", reader),
            type = type_ ?: throw Util.missingProperty("type", "type", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Section?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        sectionDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
