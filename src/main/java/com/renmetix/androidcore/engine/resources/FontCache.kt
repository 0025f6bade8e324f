/*
 * Holds typefaces in memory by name; writing a name again replaces its typeface, and keys returns
 * a snapshot copy.
 */
package com.renmetix.androidcore.engine.resources

import android.graphics.Typeface

class FontCache {
	private val table = mutableMapOf<String, Typeface>()

	fun read(key: String): Typeface? = table[key]

	fun write(key: String, value: Typeface) {
		table[key] = value
	}

	fun keys() = table.toMap().keys

	fun clear() {
		table.clear()
	}
}
