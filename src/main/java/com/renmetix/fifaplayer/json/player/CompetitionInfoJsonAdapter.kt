/*
 * Converts CompetitionInfo to and from a JSON object whose nine keys map one-to-one to its
 * properties, and every property may be null or absent. Moshi supplies the delegate adapters when
 * the adapter is constructed. fromJson reads keys in any order into locals and builds the object
 * once the JSON object closes. toJson writes all nine keys in a fixed order, whatever their
 * values.
 */
package com.renmetix.fifaplayer.json.player

import com.renmetix.fifaplayer.json.match.Sections
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [CompetitionInfo].
 */
public class CompetitionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompetitionInfo>() {
    /**
     * selectName returns a key's index in this table, so the order here must match the when
     * branches in fromJson; for example "startDate" is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competitionEditionKey",
        "competitionEditionName", "competitionEditionYear", "competitionName", "startDate",
        "endDate", "logoImageUrl", "sections", "tournamentWinner")

    /**
     * One nullable String adapter serves all six string properties; the trailing name only labels
     * the property in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "competitionEditionKey")

    /**
     * javaObjectType asks for java.lang.Integer, whose Moshi adapter accepts JSON null, whereas
     * the primitive int adapter fails on null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "competitionEditionYear")

    /**
     * The parameterized List<Sections> type makes Moshi resolve an element adapter for Sections
     * and wrap it in a list adapter.
     */
    private val nullableListOfSectionsAdapter: JsonAdapter<List<Sections>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Sections::class.java), emptySet(),
        "sections")

    /**
     * Boxed Boolean for the same reason as the Int adapter, so a null tournamentWinner reads and
     * writes as JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "tournamentWinner")

    /**
     * The capacity 37 is the exact length of the result: 21 characters of prefix, 15 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("CompetitionInfo").append(')') }

    override fun fromJson(reader: JsonReader): CompetitionInfo {
        reader.beginObject()
        var competitionEditionKey: String? = null
        var competitionEditionName: String? = null
        var competitionEditionYear: Int? = null
        var competitionName: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var logoImageUrl: String? = null
        var sections: List<Sections>? = null
        var tournamentWinner: Boolean? = null
        // If a key repeats, its later value overwrites the earlier one, because each branch simply
        // reassigns the local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> competitionEditionKey = nullableStringAdapter.fromJson(reader)
                1 -> competitionEditionName = nullableStringAdapter.fromJson(reader)
                2 -> competitionEditionYear = nullableIntAdapter.fromJson(reader)
                3 -> competitionName = nullableStringAdapter.fromJson(reader)
                4 -> startDate = nullableStringAdapter.fromJson(reader)
                5 -> endDate = nullableStringAdapter.fromJson(reader)
                6 -> logoImageUrl = nullableStringAdapter.fromJson(reader)
                7 -> sections = nullableListOfSectionsAdapter.fromJson(reader)
                8 -> tournamentWinner = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Keys never seen leave their locals null, so an empty object {} yields a CompetitionInfo
        // with every property null.
        reader.endObject()
        return CompetitionInfo(
            competitionEditionKey = competitionEditionKey,
            competitionEditionName = competitionEditionName,
            competitionEditionYear = competitionEditionYear,
            competitionName = competitionName,
            startDate = startDate,
            endDate = endDate,
            logoImageUrl = logoImageUrl,
            sections = sections,
            tournamentWinner = tournamentWinner,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompetitionInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether the null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("competitionEditionKey")
        nullableStringAdapter.toJson(writer, value_.competitionEditionKey)
        writer.name("competitionEditionName")
        nullableStringAdapter.toJson(writer, value_.competitionEditionName)
        writer.name("competitionEditionYear")
        nullableIntAdapter.toJson(writer, value_.competitionEditionYear)
        writer.name("competitionName")
        nullableStringAdapter.toJson(writer, value_.competitionName)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("logoImageUrl")
        nullableStringAdapter.toJson(writer, value_.logoImageUrl)
        writer.name("sections")
        nullableListOfSectionsAdapter.toJson(writer, value_.sections)
        writer.name("tournamentWinner")
        nullableBooleanAdapter.toJson(writer, value_.tournamentWinner)
        writer.endObject()
    }
}
