/*
 * Converts a Heatmap to and from a JSON object with the keys layers, label, explanationUrl and
 * subtitle. fromJson accepts the keys in any order and stores each one in a local nullable. It
 * hands the layers array to a list adapter that Moshi builds for List<Layers>, then builds the
 * Heatmap, in which label is the only required field. toJson writes all four keys in a fixed order
 * through the same child adapters.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class HeatmapJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Heatmap>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("layers", "label",
      "explanationUrl", "subtitle")

  private val layersListAdapter: JsonAdapter<List<Layers>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Layers::class.java), emptySet(),
      "layers")

  /**
   * The adapter is typed as non-null, but it still returns null for a JSON null, so fromJson
   * checks the result itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "explanationUrl")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Heatmap").append(')') }

  public override fun fromJson(reader: JsonReader): Heatmap {
    var layers: List<Layers>? = null
    var label: String? = null
    var explanationUrl: String? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is not in options gives -1. If a key appears twice, the later value replaces
      // the earlier one.
      when (reader.selectName(options)) {
        0 -> layers = layersListAdapter.fromJson(reader)
        // An explicit "label": null fails here at once, rather than being stored and reported
        // later as missing.
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        2 -> explanationUrl = nullableStringAdapter.fromJson(reader)
        3 -> subtitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent label throws missingProperty, while layers, explanationUrl and subtitle simply
    // stay null. For example, {"label":"x"} gives a Heatmap with only label set.
    return Heatmap(
        layers = layers,
        label = label ?: throw Util.missingProperty("label", "label", reader),
        explanationUrl = explanationUrl,
        subtitle = subtitle
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Heatmap?) {
    if (value_ == null) {
      // Nullable values are handled by the wrapper that nullSafe() returns, not by this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layers")
    layersListAdapter.toJson(writer, value_.layers)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("explanationUrl")
    nullableStringAdapter.toJson(writer, value_.explanationUrl)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }
}
