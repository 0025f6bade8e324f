package com.renmetix.androidcore.engine.styling

import android.graphics.Typeface

/**
 * The styling parameters for a block of text.
 */
class TextStyle(
	/** The specific font to use. */
	val font: Typeface,

	/** The color of the text. */
	val color: Int,

	/** The size of the text. */
	val size: Float
)
