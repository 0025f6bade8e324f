/*
 * Converts AppPreferences to and from a JSON object with Moshi. fromJson accepts names in any
 * order and matches each against a fixed option list. It decodes each value through a per-type
 * adapter and records in a bit mask which defaulted properties appeared. If all of them appeared,
 * it calls the primary constructor directly; otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, passing the mask so absent properties take their declared
 * defaults. toJson writes all eight properties in declaration order.
 */
package com.renmetix.androidcore.engine.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppPreferencesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppPreferences>() {
  /**
   * The order of these names fixes the indices that selectName returns, and the when branches in
   * fromJson depend on them, so reordering this list without renumbering the branches routes
   * values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resourcesChecksum",
      "numberOfAppStarts", "hasCompletedLogin", "hasLocalAuthenticationEnabled", "language",
      "airplaneModeEnabled", "airplaneModeOverCellular", "magazineConfiguration")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "resourcesChecksum")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "numberOfAppStarts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasCompletedLogin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language")

  private val magazineConfigurationAdapter: JsonAdapter<MagazineConfiguration> =
      moshi.adapter(MagazineConfiguration::class.java, emptySet(), "magazineConfiguration")

  /**
   * The constructor is found by reflection on the first decode that needs defaults and cached
   * here, so later decodes skip the lookup; Volatile makes the cached reference visible across
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<AppPreferences>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AppPreferences").append(')')
  }

  override fun fromJson(reader: JsonReader): AppPreferences {
    var resourcesChecksum: String? = null
    var numberOfAppStarts: Int? = null
    var hasCompletedLogin: Boolean? = null
    var hasLocalAuthenticationEnabled: Boolean? = null
    var language: String? = null
    // These false starting values do not decide the result when the keys are absent, because their
    // mask bits stay set and the defaults constructor then substitutes its own defaults.
    var airplaneModeEnabled: Boolean? = false
    var airplaneModeOverCellular: Boolean? = false
    var magazineConfiguration: MagazineConfiguration? = null
    // Every bit starts set and is cleared when its property's name is read. Only bits 0, 4, 5, 6
    // and 7 are ever cleared, matching the positions of the five parameters that have defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          resourcesChecksum = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        // For a required property, a JSON null fails here with unexpectedNull, while an absent key
        // is only caught after the loop, by missingProperty.
        1 -> numberOfAppStarts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "numberOfAppStarts", "numberOfAppStarts", reader)
        2 -> hasCompletedLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "hasCompletedLogin", "hasCompletedLogin", reader)
        3 -> hasLocalAuthenticationEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasLocalAuthenticationEnabled", "hasLocalAuthenticationEnabled",
                reader)
        4 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          airplaneModeEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("airplaneModeEnabled", "airplaneModeEnabled", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          airplaneModeOverCellular = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("airplaneModeOverCellular", "airplaneModeOverCellular",
                  reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          magazineConfiguration = magazineConfigurationAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("magazineConfiguration", "magazineConfiguration", reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -242 is ~0xF1, the value left once all five defaulted bits (0x1, 0x10, 0x20, 0x40, 0x80) are
    // cleared, meaning every defaulted property was read.
    if (mask0 == -242) {
      @Suppress("UNCHECKED_CAST")
      return AppPreferences(
        resourcesChecksum = resourcesChecksum,
        numberOfAppStarts = numberOfAppStarts ?: throw
            Util.missingProperty("numberOfAppStarts", "numberOfAppStarts", reader),
        hasCompletedLogin = hasCompletedLogin ?: throw
            Util.missingProperty("hasCompletedLogin", "hasCompletedLogin", reader),
        hasLocalAuthenticationEnabled = hasLocalAuthenticationEnabled ?: throw
            Util.missingProperty("hasLocalAuthenticationEnabled", "hasLocalAuthenticationEnabled",
                reader),
        language = language as String,
        airplaneModeEnabled = airplaneModeEnabled as Boolean,
        airplaneModeOverCellular = airplaneModeOverCellular as Boolean,
        magazineConfiguration = magazineConfiguration as MagazineConfiguration
      )
    } else {
      @Suppress("UNCHECKED_CAST") var localConstructorRef = constructorRef
      // The synthetic constructor takes the eight properties, then an Int mask and a
      // DefaultConstructorMarker; each set bit makes it use that parameter's declared default.
      val constructorRef = localConstructorRef ?: AppPreferences::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, MagazineConfiguration::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // For example, JSON without language leaves bit 0x10 set, so mask0 is -226, and language
      // comes from Locale.getDefault() while the other values are kept as read.
      return constructorRef.newInstance(
        resourcesChecksum,
        numberOfAppStarts ?: throw Util.missingProperty("numberOfAppStarts", "numberOfAppStarts",
            reader),
        hasCompletedLogin ?: throw Util.missingProperty("hasCompletedLogin", "hasCompletedLogin",
            reader),
        hasLocalAuthenticationEnabled ?: throw Util.missingProperty("hasLocalAuthenticationEnabled",
            "hasLocalAuthenticationEnabled", reader),
        language,
        airplaneModeEnabled,
        airplaneModeOverCellular,
        magazineConfiguration,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppPreferences?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Defaulted properties are written too; whether a null resourcesChecksum appears depends on
    // the writer's null-serialization setting.
    writer.beginObject()
    writer.name("resourcesChecksum")
    nullableStringAdapter.toJson(writer, value_.resourcesChecksum)
    writer.name("numberOfAppStarts")
    intAdapter.toJson(writer, value_.numberOfAppStarts)
    writer.name("hasCompletedLogin")
    booleanAdapter.toJson(writer, value_.hasCompletedLogin)
    writer.name("hasLocalAuthenticationEnabled")
    booleanAdapter.toJson(writer, value_.hasLocalAuthenticationEnabled)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("airplaneModeEnabled")
    booleanAdapter.toJson(writer, value_.airplaneModeEnabled)
    writer.name("airplaneModeOverCellular")
    booleanAdapter.toJson(writer, value_.airplaneModeOverCellular)
    writer.name("magazineConfiguration")
    magazineConfigurationAdapter.toJson(writer, value_.magazineConfiguration)
    writer.endObject()
  }
}
