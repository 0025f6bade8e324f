/*
 * Rebuilds the shared font cache from the files in a fonts directory. Each file that loads as a
 * typeface is stored under its name without the extension. Files that fail to load are skipped.
 */
package com.renmetix.androidcore.engine.resources

import android.graphics.Typeface
import android.util.Log

import java.io.File

import kotlin.io.nameWithoutExtension

class FontResourcesInstaller(private val cache: FontCache, private val fontsDir: File) {

    fun loadFromCache() {
        // Clearing first means fonts deleted from disk also leave the cache. If the directory is
        // missing, listFiles returns null and the cache stays empty.
        cache.clear()
        fontsDir.listFiles()?.mapNotNull { file ->
            typefaceFrom(file)?.let { typeface -> file.nameWithoutExtension to typeface }
        }?.forEach { (name, typeface) -> cache.write(name, typeface) }
    }

    private fun typefaceFrom(file: File): Typeface? {
        // Load errors are logged and give null. A result equal to Typeface.DEFAULT is dropped too.
        return runCatching { Typeface.createFromFile(file) }
            .onFailure { Log.w("FontResourcesInstaller", "Error caught", it) }
            .getOrNull()
            ?.takeUnless { it == Typeface.DEFAULT }
    }

    companion object {
        fun create(resourcesDir: File, cache: FontCache): FontResourcesInstaller {
            // Fonts are read from the fonts subdirectory of the resources root.
            return FontResourcesInstaller(cache, File(resourcesDir, "fonts"))
        }
    }
}
