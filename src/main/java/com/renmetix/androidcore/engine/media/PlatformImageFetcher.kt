/*
 * Glide data fetcher that downloads one image as an InputStream, either directly from its URL or
 * through a proxy service. loadData starts a coroutine on a fresh SupervisorJob that parses the
 * URL, pulls out the article id query parameter and rebuilds the URI without it. It then rounds
 * the width up and requests the body. The stream is passed to the callback, and cleanup closes it
 * afterwards. cancel stops the coroutine through the stored job, so it only has an effect after
 * loadData has run.
 */
package com.renmetix.androidcore.engine.media

import android.net.Uri
import android.util.Log

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import com.bumptech.glide.util.Preconditions
import com.renmetix.androidcore.Constants
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.loadData
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.toHttpUrlOrNull

import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly

class PlatformImageFetcher(
    private val url: GlideUrl,
    private val width: Int,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val platformServices: PlatformServices,
    private val skipProxy: Boolean
) : DataFetcher<InputStream> {

    private var stream: InputStream? = null
    private var responseBody: ResponseBody? = null
    private var job: Job? = null

    /**
     * Builds a new PlatformServiceCache on every read; the !! throws if no proxy URL is
     * configured, and that exception reaches onLoadFailed.
     */
    private val service: ProxyDataService
        get() = PlatformServiceCache(platformServices).get(
            appPreferencesRepository.magazineConfiguration.proxyUrl!!, ProxyDataService::class.java)

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        // A new job per load, so that cancel() only stops this fetch.
        job = SupervisorJob()
        try {
            // Unconfined runs the block on the calling thread until its first suspension; the
            // outer catch only sees failures of launch itself.
            GlobalScope.launch(Dispatchers.Unconfined + job!!) {
                val uri: Uri? = url.toStringUrl()?.let { Uri.parse(it) }
                val art = uri?.let {
                    try {
                        // getQueryParameter throws on opaque URIs, so the catch logs the error and
                        // treats the article id as absent.
                        it.getQueryParameter(Constants.ARTICLE_ID_PARAM)
                    } catch (e: Throwable) {
                        Log.e("ImageFetcher", "Error", e)
                        null
                    }
                }

                // Strip the "o4c_art" parameter from the image uri; it is passed to the proxy separately
                val newUri = when {
                    // queryParameterNames holds each name once and getQueryParameter returns the
                    // first value, so a repeated parameter keeps only its first value.
                    art != null -> uri?.let { source ->
                        source.queryParameterNames.mapNotNull { name: String ->
                            if (name == Constants.ARTICLE_ID_PARAM) null else name to source.getQueryParameter(name)
                        }.toMap().let {
                            val builder = source.buildUpon().clearQuery()
                            it.forEach {
                                builder.appendQueryParameter(it.key, it.value)
                            }
                            builder.build()
                        }
                    }
                    else -> uri
                }
                if(newUri != null){
                    try {
                        // Rounds up past the next hundred: width 250 gives 300, 300 gives 400, and
                        // 0 gives 100.
                        val targetWidth = (width / 100 + 1) * 100

                        // skipProxy fetches the original URL with the rounded width and gives null
                        // if it won't parse. Otherwise the proxy receives the encoded, stripped
                        // URI, the width and the article id.
                        val body = when {
                            skipProxy ->
                                url.toStringUrl().toHttpUrlOrNull()?.let {
                                    platformServices.loadData(it, targetWidth) as ResponseBody?
                                }
                            else ->
                                service.getData(Uri.encode(newUri.toString()), targetWidth, art)
                        }

                        // A null body makes checkNotNull throw, which the catch turns into
                        // onLoadFailed.
                        val contentLength = Preconditions.checkNotNull(body).contentLength()
                        stream = body?.let {
                            ContentLengthInputStream.obtain(it.byteStream(), contentLength)
                        }

                        callback.onDataReady(stream)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                    }
                }
            }
        } catch (throwable: Throwable) {
            Log.e("PlatformImageFetcher", "Error loading data", throwable)
        }
    }

    /**
     * Both closes tolerate null, so cleanup is harmless before or after a failed load.
     */
    override fun cleanup() {
        stream?.closeQuietly()
        responseBody?.closeQuietly()
    }

    override fun cancel() {
        job?.cancel()
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE
}
