/*
 * Holds the app's persisted settings as an immutable value that Moshi's generated adapter reads
 * and writes; parameters with defaults may be absent from JSON and then take those defaults.
 */
package com.renmetix.androidcore.engine.preferences

import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class AppPreferences(
    val resourcesChecksum: String? = null,
    val numberOfAppStarts: Int,
    val hasCompletedLogin: Boolean,
    val hasLocalAuthenticationEnabled: Boolean,
    val language: String = Locale.getDefault().language, // Defaults to the device language.
    val airplaneModeEnabled: Boolean = false,
    val airplaneModeOverCellular: Boolean = false,
    val magazineConfiguration: MagazineConfiguration = MagazineConfiguration()
)
