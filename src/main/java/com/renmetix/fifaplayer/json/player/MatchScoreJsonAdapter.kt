/*
 * Converts MatchScore to and from JSON objects for Moshi. fromJson matches each key against a
 * fixed name table and reads it with a shared delegate adapter, while a bit mask records which
 * goal lists appeared. If both appeared, it calls the plain constructor; otherwise a reflective
 * defaults constructor fills in the missing lists. toJson writes every property back under its
 * JSON key.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MatchScoreJsonAdapter(moshi: Moshi) : JsonAdapter<MatchScore>() {
  /**
   * The order here matters: selectName returns a name's index in this table, which is the number
   * the when branches in fromJson test, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("homeFinalScore",
      "awayFinalScore", "winningTeamResultText", "resultTextTranslationKey",
      "matchResultScoreText", "homeGoalEvents", "awayGoalEvents")

  /**
   * One adapter serves both score fields; the name passed in only appears in error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "homeFinalScore")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "winningTeamResultText")

  private val listOfGoalEventAdapter: JsonAdapter<List<GoalEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GoalEvent::class.java),
      emptySet(), "homeGoalEvents")

  @Volatile
  private var constructorRef: Constructor<MatchScore>? = null

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("MatchScore").append(')')
  }

  override fun fromJson(reader: JsonReader): MatchScore {
    var homeFinalScore: Int? = null
    var awayFinalScore: Int? = null
    var winningTeamResultText: String? = null
    var resultTextTranslationKey: String? = null
    var matchStatus: String? = null
    var homeGoalEvents: List<GoalEvent>? = null
    var awayGoalEvents: List<GoalEvent>? = null
    // All bits start set; bits 5 and 6 stand for homeGoalEvents and awayGoalEvents, the
    // constructor parameters at positions 5 and 6 that have defaults, and each bit is cleared once
    // its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> homeFinalScore = nullableIntAdapter.fromJson(reader)
        1 -> awayFinalScore = nullableIntAdapter.fromJson(reader)
        2 -> winningTeamResultText = nullableStringAdapter.fromJson(reader)
        3 -> resultTextTranslationKey = nullableStringAdapter.fromJson(reader)
        4 -> matchStatus = nullableStringAdapter.fromJson(reader)
        5 -> {
          // An explicit JSON null is rejected with unexpectedNull instead of taking the empty
          // default, because the property type is non-null.
          homeGoalEvents = listOfGoalEventAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("homeGoalEvents", "homeGoalEvents", reader)
          // 0xffffffdf clears only bit 5 (0x20).
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          awayGoalEvents = listOfGoalEventAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("awayGoalEvents", "awayGoalEvents", reader)
          // 0xffffffbf clears only bit 6 (0x40).
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0x20 and 0x40 cleared is 0xffffff9f, so both lists were read and the casts
    // below cannot see null. If only homeGoalEvents came, the mask is 0xffffffdf, and the set bit
    // 6 makes the defaults constructor use emptyList() for awayGoalEvents.
    if (mask0 == 0xffffff9f.toInt()) {
      // All parameters with defaults are present, take the fast path.
      return MatchScore(
        homeFinalScore = homeFinalScore,
        awayFinalScore = awayFinalScore,
        winningTeamResultText = winningTeamResultText,
        resultTextTranslationKey = resultTextTranslationKey,
        matchStatus = matchStatus,
        homeGoalEvents = homeGoalEvents as List<GoalEvent>,
        awayGoalEvents = awayGoalEvents as List<GoalEvent>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MatchScore> = this.constructorRef ?:
          MatchScore::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask says which defaulted parameters to fill in, and the final null goes to the marker
      // parameter.
      return localConstructor.newInstance(
          homeFinalScore,
          awayFinalScore,
          winningTeamResultText,
          resultTextTranslationKey,
          matchStatus,
          homeGoalEvents,
          awayGoalEvents,
          mask0,
          null
      )
    }
  }

  /**
   * Key order is fixed, and matchStatus goes out as matchResultScoreText, so fromJson can read the
   * output back.
   */
  override fun toJson(writer: JsonWriter, value_: MatchScore?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("homeFinalScore")
    nullableIntAdapter.toJson(writer, value_.homeFinalScore)
    writer.name("awayFinalScore")
    nullableIntAdapter.toJson(writer, value_.awayFinalScore)
    writer.name("winningTeamResultText")
    nullableStringAdapter.toJson(writer, value_.winningTeamResultText)
    writer.name("resultTextTranslationKey")
    nullableStringAdapter.toJson(writer, value_.resultTextTranslationKey)
    writer.name("matchResultScoreText")
    nullableStringAdapter.toJson(writer, value_.matchStatus)
    writer.name("homeGoalEvents")
    listOfGoalEventAdapter.toJson(writer, value_.homeGoalEvents)
    writer.name("awayGoalEvents")
    listOfGoalEventAdapter.toJson(writer, value_.awayGoalEvents)
    writer.endObject()
  }
}
