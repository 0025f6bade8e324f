/*
 * Unpacks a zip of resources into per-type subdirectories of a resources directory, then reloads
 * the font cache. The zip comes either from a proxy data service or from bundled assets. Both
 * entry points switch to the IO dispatcher and funnel into exportResources. That method streams
 * the archive entry by entry and writes each file under the name found inside the archive. For
 * images, only the highest-resolution variant seen is kept, stored under a name with the @Nx
 * suffix removed.
 */
package com.renmetix.androidcore.engine.resources

import android.content.res.AssetManager
import android.util.Log

import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.media.ProxyDataService
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl

class RemoteResourcesInstaller(
	private val resourcesDir: File,
	private val assets: AssetManager,
	private val fontResourcesInstaller: FontResourcesInstaller,
	private val platformServices: PlatformServices,
	private val appPreferencesRepository: AppPreferencesRepository
) {
    /**
     * Any failure, including an absent proxy URL tripping the !!, is logged and swallowed, so the
     * caller gets no failure signal.
     */
    suspend fun downloadResourcesFromUrl(url: HttpUrl) = withContext(Dispatchers.IO) {
        try {
            Log.i("ResourcesInstaller", "Downloading remote resources..")
            val dataService =
                platformServices.createService(
                    appPreferencesRepository.magazineConfiguration.proxyUrl!!,
                    ProxyDataService::class.java
                )
            val response = dataService.downloadResource(url.toString())
            exportResources(response.byteStream())
        } catch (t: Throwable) {
            Log.e("ResourcesInstaller", "Error downloading resources", t)
        }
    }

    suspend fun installFrom(resourcesPath: String) = withContext(Dispatchers.IO) {
        // Unlike the download path, errors from opening or unpacking the asset reach the caller.
        exportResources(assets.open(resourcesPath))
    }

    @Throws(IOException::class)
    suspend fun exportResources(inputStream: InputStream) {
        ZipInputStream(inputStream).use { stream ->
            val imageVersions = mutableMapOf<String, Int>()
            stream.entries().forEach { entry ->
                val res = Regex("([a-zA-Z]+)/([\\w-_@\\s*]+\\.\\w+)").find(entry.name)
                res?.run {
                    val resourceType = res.groupValues[1]
                    val resourcePath = res.groupValues[2]
                    val dir = File(resourcesDir, resourceType)
                    dir.mkdirs()
                    if (resourceType == "images") {
                        // For simpler resource management, only the highest available resolution of images is stored
                        val resolutionLevel =
                            when {
                                resourcePath.contains("@3x") -> 3
                                resourcePath.contains("@2x") -> 2
                                else -> 1
                            }
                        val unnormalizedResourcePath = resourcePath.replace(Regex("@\\dx"), "")
                        if (resolutionLevel > (imageVersions[unnormalizedResourcePath] ?: 0)) {
                            // copyTo stops at the end of the current entry, because ZipInputStream
                            // signals end of stream per entry.
                            FileOutputStream(File(dir, unnormalizedResourcePath)).use { outputStream ->
                                stream.copyTo(outputStream)
                            }
                            imageVersions[unnormalizedResourcePath] = resolutionLevel
                        }
                    } else {
                        // Non-image files are written unchanged, and a later entry with the same
                        // path replaces an earlier one.
                        FileOutputStream(File(dir, resourcePath)).use { stream.copyTo(it) }
                    }
                }
            }
        }
        // Runs after the zip is closed and all files are written, so new font files are picked up.
        fontResourcesInstaller.loadFromCache()
    }

    companion object {
        /**
         * Adapts nextEntry to Iterable for forEach; iterating consumes the stream, so it works
         * only once.
         */
        private fun ZipInputStream.entries() = object : Iterable<ZipEntry> {
            override fun iterator(): Iterator<ZipEntry> = object : Iterator<ZipEntry> {
                var current: ZipEntry? = null

                override fun hasNext(): Boolean {
                    // hasNext fetches one entry ahead and holds it, so repeated calls don't skip
                    // entries.
                    if (current == null) {
                        current = nextEntry
                    }
                    return current != null
                }

                override fun next(): ZipEntry {
                    // Without a prior hasNext, the entry is read directly; at the end of the
                    // archive the !! throws.
                    val next = current ?: nextEntry
                    current = null
                    return next!!
                }
            }
        }
    }
}
