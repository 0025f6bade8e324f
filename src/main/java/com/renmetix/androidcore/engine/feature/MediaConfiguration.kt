/*
 * Reads media settings from the module's raw data, using style property codes as keys: two embed
 * script strings and a preferred media ratio that falls back to a computed value.
 */
package com.renmetix.androidcore.engine.feature

import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.json.valueAt

/**
 * Extension of [ModuleConfiguration] for the media module
 */
class MediaConfiguration(rawData: Map<String, Any?>) : ModuleConfiguration(rawData) {

    /**
     * The raw data key is TWITTER_EMBED_SCRIPT's code string, so renaming that enum code changes
     * which entry is read.
     */
    val twitterEmbedScript: String?
        get() = rawData
            .valueAt(StyleProperty.TWITTER_EMBED_SCRIPT.code)
            .cast(true)

    val qumuVideoScript: String?
        get() = rawData
            .valueAt(StyleProperty.QUMU_VIDEO_SCRIPT.code)
            .cast(true)

    // Provide default calculated value of 9/16
    val preferredMediaRatio: Float
        get() = rawData
            .valueAt(StyleProperty.PREFERRED_MEDIA_RATIO.code)
            .parseFloat() ?: (9 / 16f)
}
