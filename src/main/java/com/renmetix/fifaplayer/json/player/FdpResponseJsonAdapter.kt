/*
 * Reads and writes FdpResponse objects with Moshi and delegates each of the three properties to an
 * adapter built in the init block. When reading, it first consumes the whole object. Only then
 * does it check that the two required properties, matches and playerInfo, were present;
 * competitionInfo may be absent or null. Writing emits all three keys in a fixed order.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FdpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FdpResponse>() {
    /**
     * Index order here drives the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competitionInfo", "matches", "playerInfo")
    private val nullableCompetitionInfoAdapter: JsonAdapter<CompetitionInfo?>
    private val listOfMatchAdapter: JsonAdapter<List<Match>>
    private val playerInfoAdapter: JsonAdapter<PlayerInfo>

    override fun toString(): String {
        // 33 is the exact length of the result: 20 for the prefix plus 13 for "(FdpResponse)".
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter").append("(FdpResponse)")
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): FdpResponse? {
        reader.beginObject()
        var competitionInfo: CompetitionInfo? = null
        var matches: List<Match>? = null
        var playerInfo: PlayerInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> competitionInfo = nullableCompetitionInfoAdapter.fromJson(reader)
                // An explicit null for a required key fails at once through unexpectedNull, which
                // reports the reader's path; an absent key is caught later by the missingProperty
                // checks.
                1 -> matches = listOfMatchAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("matches", "matches", reader)
                2 -> playerInfo = playerInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playerInfo", "playerInfo", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so the whole object, unknown keys included, is
        // consumed before a missing required property is reported.
        if (matches == null) {
            throw Util.missingProperty("matches", "matches", reader)
        }
        if (playerInfo == null) {
            throw Util.missingProperty("playerInfo", "playerInfo", reader)
        }
        return FdpResponse(competitionInfo, matches, playerInfo)
    }

    override fun toJson(writer: JsonWriter, value_: FdpResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competitionInfo")
        nullableCompetitionInfoAdapter.toJson(writer, value_.competitionInfo)
        writer.name("matches")
        listOfMatchAdapter.toJson(writer, value_.matches)
        writer.name("playerInfo")
        playerInfoAdapter.toJson(writer, value_.playerInfo)
        writer.endObject()
    }

    init {
        nullableCompetitionInfoAdapter = moshi.adapter(CompetitionInfo::class.java, emptySet(), "competitionInfo")
        // List<Match> is erased at runtime, so the parameterized type is built explicitly to
        // obtain an adapter that decodes each element as a Match.
        listOfMatchAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, Match::class.java), emptySet(), "matches")
        playerInfoAdapter = moshi.adapter(PlayerInfo::class.java, emptySet(), "playerInfo")
    }
}
