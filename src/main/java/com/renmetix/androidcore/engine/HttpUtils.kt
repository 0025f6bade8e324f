package com.renmetix.androidcore.engine

import android.content.Context
import android.net.ConnectivityManager
import com.babylon.certificatetransparency.BasicAndroidCTLogger
import com.babylon.certificatetransparency.certificateTransparencyInterceptor
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The long read timeout lets slow, large downloads finish instead of failing early.
 */
internal fun platformHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder().apply {
    writeTimeout(2L, TimeUnit.MINUTES)
    readTimeout(4L, TimeUnit.MINUTES)

    // Apply Certificate Transparency Interceptor to all hosts
    addNetworkInterceptor(certificateTransparencyInterceptor {
        +"*.*"

        // Every host pattern is checked; the logger is given false.
        setLogger(BasicAndroidCTLogger(false))
    })
}

/**
 * enableCurlInterceptor is accepted but never read here.
 */
@Suppress("UNUSED_PARAMETER")
internal fun externalHttpClientBuilder(enableCurlInterceptor: Boolean = true): OkHttpClient.Builder = OkHttpClient.Builder().apply {
    // Apply Certificate Transparency Interceptor to all hosts
    addNetworkInterceptor(certificateTransparencyInterceptor {
        +"*.*"
    })
}

/**
 * Retrofit asks converter factories in the order they are added, so String responses are read as
 * plain text before Moshi is tried.
 */
internal fun retrofitBuilder(moshi: Moshi) = Retrofit.Builder()
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .addConverterFactory(MoshiStringConverterFactory(moshi))

internal fun String.toHttpUrlOrNull() = with(HttpUrl.Companion) { this@toHttpUrlOrNull.toHttpUrlOrNull() }

/**
 * Loads the JSON at [url] through a [GenericPlatformClient] for the url's host,
 * passing along the query parameters that have a value.
 */
internal suspend fun PlatformServices.loadJson(url: HttpUrl): Map<String, Any> {
    // Only parameters with a value are kept; for "?a&b=1" the map is {b=1}. A repeated name keeps
    // only the first value that queryParameter returns.
    val queryMap = mutableMapOf<String, String>()
    for (name in url.queryParameterNames) {
        val value = url.queryParameter(name)
        if (value != null) {
            queryMap[name] = value
        }
    }
    // One client per scheme, host and port; the path then goes to the client separately from the query
    // map.
    return GenericPlatformClient.create(this,
        "${url.scheme}://${url.host}:${url.port}"
    ).get(url.encodedPath, queryMap)!!
}

internal suspend fun PlatformServices.loadData(url: HttpUrl, width: Int?, height: Int? = null) = GenericPlatformClient.create(this,
    "${url.scheme}://${url.host}:${url.port}"
).getData(url.encodedPath, width, height)

@Suppress("DEPRECATION")
internal fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    // A missing active network counts as unavailable, as does one that is not connected.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}

@JvmName("isNetworkAvailableFor")
internal fun Context.isNetworkAvailable(): Boolean = isNetworkAvailable(this)
