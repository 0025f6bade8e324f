/*
 * Read-only view over a FontCache that looks fonts up by name and lists the cached names.
 */
package com.renmetix.androidcore.engine.resources

import android.graphics.Typeface

class FontResources(private val cache: FontCache) {

	fun find(fontName: String): Typeface? = cache.read(fontName)

	fun names(): Set<String> = cache.keys()
}
