/*
 * Converts TaxonomyEntry to and from a JSON object with the string fields label, tag and tagtype.
 * fromJson collects each field while it walks the object and skips unknown keys. It builds the
 * entry only after the object closes. toJson writes the three fields in a fixed order.
 */
package com.renmetix.androidcore.engine.taxonomy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxonomyEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxonomyEntry>() {
    /**
     * The order here sets the selectName results 0, 1 and 2 that fromJson matches on, so
     * reordering it changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "tag", "tagtype")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TaxonomyEntry").append(')')
    }

    /**
     * A JSON null for a known field throws unexpectedNull at once. A field absent from the object
     * throws missingProperty after endObject. If a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): TaxonomyEntry {
        var label: String? = null
        var tag: String? = null
        var tagType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                1 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
                        reader)
                2 -> tagType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagType",
                        "tagtype", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TaxonomyEntry(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            tagType = tagType ?: throw Util.missingProperty("tagType", "tagtype", reader)
        )
    }

    /**
     * A null entry throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TaxonomyEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("tag")
        stringAdapter.toJson(writer, value_.tag)
        writer.name("tagtype")
        stringAdapter.toJson(writer, value_.tagType)
        writer.endObject()
    }
}
