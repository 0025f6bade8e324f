package com.renmetix.androidcore.content

import android.graphics.Color
import com.renmetix.androidcore.engine.styling.LocalImageResource

/**
 * Images of the content screen's empty state.
 */
object BackgroundImages {
    val EMPTY_VIEW = LocalImageResource("empty_channel.png")
}

/**
 * Colours of the content screen before a remote config brings its own theme.
 */
object BackgroundPlatformTheme {
    val TOOLBAR: Int = Color.rgb(0x1E, 0x5A, 0x96)
}
