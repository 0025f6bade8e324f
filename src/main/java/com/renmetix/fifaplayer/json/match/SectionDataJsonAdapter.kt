/*
 * Converts SectionData to and from a JSON object with ten optional fields. Each field goes through
 * its own nested Moshi adapter, built once at construction from the supplied Moshi and shared by
 * both directions. fromJson matches each incoming name against a fixed option table, where the
 * index picks the local variable to fill. It skips unknown names and builds SectionData from what
 * it saw, so absent fields stay null. toJson writes all ten names in a fixed order and hands each
 * value, null included, to its adapter.
 */
package com.renmetix.fifaplayer.json.match

import com.renmetix.fifaplayer.json.match.overlay.type.Overlay
import com.renmetix.fifaplayer.json.player.Details
import com.renmetix.fifaplayer.json.player.Donut
import com.renmetix.fifaplayer.json.player.Event
import com.renmetix.fifaplayer.json.player.Rings
import com.renmetix.fifaplayer.json.player.ShotDirection
import com.renmetix.fifaplayer.json.player.ShotOrigin
import com.renmetix.fifaplayer.json.player.TextItem
import com.renmetix.fifaplayer.json.player.Tile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Maps instances of [SectionData] to and from JSON.
 */
class SectionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionData>() {

  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson depend on it; for example, "tiles" is index 5 and goes to the tiles variable.
   * Reordering or inserting a name without renumbering those branches would send values into the
   * wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("donut",
      "donuts",
      "textItems",
      "shotOrigins",
      "shotDirections",
      "tiles",
      "events",
      "details",
      "overlays",
      "rings")

  /**
   * The adapter type is nullable, so fromJson may store null from it, and SectionData must accept
   * null for donut.
   */
  private val nullableDonutAdapter: JsonAdapter<Donut?> =
      moshi.adapter<Donut?>(Donut::class.java, emptySet(), "donut")

  /**
   * The list type is built with Types.newParameterizedType so Moshi sees the Donut element type,
   * which a raw List class would lose to erasure.
   */
  private val nullableListOfDonutAdapter: JsonAdapter<List<Donut>?> =
      moshi.adapter<List<Donut>?>(Types.newParameterizedType(List::class.java, Donut::class.java),
      emptySet(), "donuts")

  private val nullableListOfTextItemAdapter: JsonAdapter<List<TextItem>?> =
      moshi.adapter<List<TextItem>?>(Types.newParameterizedType(List::class.java, TextItem::class.java),
      emptySet(), "textItems")

  private val nullableListOfShotOriginAdapter: JsonAdapter<List<ShotOrigin>?> =
      moshi.adapter<List<ShotOrigin>?>(Types.newParameterizedType(List::class.java,
      ShotOrigin::class.java), emptySet(), "shotOrigins")

  private val nullableListOfShotDirectionAdapter: JsonAdapter<List<ShotDirection>?> =
      moshi.adapter<List<ShotDirection>?>(Types.newParameterizedType(List::class.java,
      ShotDirection::class.java), emptySet(), "shotDirections")

  /**
   * The list adapters from donuts through rings all follow the same pattern with a different
   * element type, each labelled with the JSON name it serves.
   */
  private val nullableListOfTileAdapter: JsonAdapter<List<Tile>?> =
      moshi.adapter<List<Tile>?>(Types.newParameterizedType(List::class.java, Tile::class.java),
      emptySet(), "tiles")

  private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
      moshi.adapter<List<Event>?>(Types.newParameterizedType(List::class.java, Event::class.java),
      emptySet(), "events")

  private val nullableDetailsAdapter: JsonAdapter<Details?> =
      moshi.adapter<Details?>(Details::class.java, emptySet(), "details")

  private val nullableListOfOverlayAdapter: JsonAdapter<List<Overlay>?> =
      moshi.adapter<List<Overlay>?>(Types.newParameterizedType(List::class.java, Overlay::class.java),
      emptySet(), "overlays")

  private val nullableListOfRingsAdapter: JsonAdapter<List<Rings>?> =
      moshi.adapter<List<Rings>?>(Types.newParameterizedType(List::class.java, Rings::class.java),
      emptySet(), "rings")

  /**
   * A capacity of 33 is the exact length of "GeneratedJsonAdapter(SectionData)": 20 + 1 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter").append('(').append("SectionData").append(')')
  }

  override fun fromJson(reader: JsonReader): SectionData {
    // Every slot starts as null, so any key missing from the input reaches the constructor as null
    // and raises no error.
    var donut: Donut? = null
    var donuts: List<Donut>? = null
    var textItems: List<TextItem>? = null
    var shotOrigins: List<ShotOrigin>? = null
    var shotDirections: List<ShotDirection>? = null
    var tiles: List<Tile>? = null
    var events: List<Event>? = null
    var details: Details? = null
    var overlays: List<Overlay>? = null
    var rings: List<Rings>? = null
    reader.beginObject()
    // If a name appears twice in the object, the later value overwrites the earlier one, because
    // each branch simply reassigns.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> donut = nullableDonutAdapter.fromJson(reader)
        1 -> donuts = nullableListOfDonutAdapter.fromJson(reader)
        2 -> textItems = nullableListOfTextItemAdapter.fromJson(reader)
        3 -> shotOrigins = nullableListOfShotOriginAdapter.fromJson(reader)
        4 -> shotDirections = nullableListOfShotDirectionAdapter.fromJson(reader)
        5 -> tiles = nullableListOfTileAdapter.fromJson(reader)
        6 -> events = nullableListOfEventAdapter.fromJson(reader)
        7 -> details = nullableDetailsAdapter.fromJson(reader)
        8 -> overlays = nullableListOfOverlayAdapter.fromJson(reader)
        9 -> rings = nullableListOfRingsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops only the key, so skipValue must also consume its value, including a
          // whole nested object or array, to leave the reader on the next name.
          reader.skipValue()
        }
      }
    }
    // The loop ends when hasNext is false, at the closing brace, and endObject consumes it so the
    // caller's reader is positioned after this object.
    reader.endObject()
    return SectionData(
        donut = donut,
        donuts = donuts,
        textItems = textItems,
        shotOrigins = shotOrigins,
        shotDirections = shotDirections,
        tiles = tiles,
        events = events,
        details = details,
        overlays = overlays,
        rings = rings
    )
  }

  /**
   * Only a non-null value is accepted; callers that need to write a null SectionData must wrap
   * this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: SectionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields are still named and passed to their adapters, so whether they appear as JSON
    // null or are dropped depends on the writer's serializeNulls setting.
    writer.name("donut")
    nullableDonutAdapter.toJson(writer, value_.donut)
    writer.name("donuts")
    nullableListOfDonutAdapter.toJson(writer, value_.donuts)
    writer.name("textItems")
    nullableListOfTextItemAdapter.toJson(writer, value_.textItems)
    writer.name("shotOrigins")
    nullableListOfShotOriginAdapter.toJson(writer, value_.shotOrigins)
    writer.name("shotDirections")
    nullableListOfShotDirectionAdapter.toJson(writer, value_.shotDirections)
    writer.name("tiles")
    nullableListOfTileAdapter.toJson(writer, value_.tiles)
    writer.name("events")
    nullableListOfEventAdapter.toJson(writer, value_.events)
    writer.name("details")
    nullableDetailsAdapter.toJson(writer, value_.details)
    writer.name("overlays")
    nullableListOfOverlayAdapter.toJson(writer, value_.overlays)
    writer.name("rings")
    nullableListOfRingsAdapter.toJson(writer, value_.rings)
    writer.endObject()
  }
}
