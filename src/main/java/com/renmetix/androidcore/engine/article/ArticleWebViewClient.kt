/*
 * Routes an article WebView's navigation and sub-resource loading through custom URL schemes
 * parsed into WebViewURLScheme. Navigation callbacks always consume the URL and hand it to
 * handleUrl, which sends it to the browser, an in-app action, an external media app, a cached
 * document, content navigation or a system intent. Resource callbacks go through loadWebResource,
 * which serves stylesheets, scripts, fonts, images, icons, tokenized links and content URIs from
 * assets, cache directories, Glide or a ContentResolver. Work that needs an Activity is queued
 * through coreLiveData as an ActivityCommand, and navigation runs in GlobalScope coroutines
 * through coreNavigation. Paths built from URL parameters are checked with isInside before any
 * file is read or opened.
 */
package com.renmetix.androidcore.engine.article

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.android.tintColor
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.internal.interceptor.PlatformRequestInterceptor
import com.renmetix.androidcore.engine.media.PlatformImageLoader
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import com.renmetix.androidcore.engine.media.upload.PlatformVideoClient
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.widgets.WidgetsCache
import com.renmetix.androidcore.engine.workers.DownloadFileWorker
import com.renmetix.androidcore.engine.isNetworkAvailable
import com.renmetix.androidcore.engine.platformHttpClientBuilder
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.resourcesDir
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.valueAt

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

/**
 * One instance serves one WebView. cacheDir is the root for downloaded documents, and context
 * supplies assets, appComponents, the ContentResolver and the package manager.
 */
class ArticleWebViewClient(private val context: Context, private val cacheDir: File) :
    WebViewClient() {

    private val assets = context.assets
    /**
     * Held weakly so this client does not keep the article context alive. It is read only to check
     * whether a followed link is the article's own link.
     */
    var articleContextRef: WeakReference<ArticleContext>? = null

    /**
     * A http client which automatically attaches the user access-token to requests.
     */
    private val platformHttpClient: OkHttpClient by lazy {
        platformHttpClientBuilder()
            .addInterceptor(PlatformRequestInterceptor(context.appComponents.accessTokenRepository, context.appComponents.platformParamsInjector, null))
            .build()
    }

    /**
     * Returning true tells the WebView framework that the crash was handled, so the app process
     * keeps running. The dead WebView must then be detached from its parent and destroyed, because
     * it can no longer be used.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        Log.e("WebViewClient", "Error loading html - Render Process Gone")
        view?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        val appContext = context.applicationContext
        // The error alert is shown only when remote config and its localization are already
        // loaded; otherwise the crash is only logged.
        appContext.appComponents.remoteConfigClient.remoteConfig?.localize?.let {
            appContext.appComponents.alerts.show(AlertParams.Factory.unknownError(it))
        }
        return true
    }

    /**
     * Both overloads return true, so the WebView never navigates by itself: every link, including
     * plain http ones, is handled by handleUrl.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        handleUrl(url, view)
        return true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url.toString()
        handleUrl(url, view)
        return true
    }

    /**
     * Dispatches on the URL scheme. Schemes that map to no WebViewURLScheme, such as http, https,
     * mailto or tel, fall through to the else branch.
     */
    private fun handleUrl(url: String, view: WebView) {
        when (urlSchemeOf(url)) {
            WebViewURLScheme.EXTERNAL_URL_SCHEME -> {
                openInBrowser(url)
            }
            // Expects a "type" query parameter naming a WebViewAction. A missing "type" does
            // nothing, and an unknown one is only logged.
            WebViewURLScheme.ACTION -> {
                Uri.parse(url)?.let { uri ->
                    uri.getQueryParameter("type")?.let { rawType ->
                        when (WebViewAction.fromCode(rawType)) {
                            WebViewAction.ADD_AGENDA_ITEM_TO_CALENDAR -> {
                                // The "id" parameter is read as a Long and passed to the agenda
                                // export. Without an "id" nothing happens.
                                uri.getQueryParameter("id")?.let { id ->
                                    GlobalScope.launch {
                                        context.appComponents.coreNavigation.onContentFragment { navigation, _ ->
                                            navigation.exportAgendaItemToCalendar(id.toLong())
                                        }
                                    }
                                }
                            }
                            else -> Log.e("WebViewClient", "Unrecognised action type - $rawType")
                        }
                    }
                }
            }
            // Both "url" and "type" must be present, and "type" must map to a MediaItemType. If
            // any is missing the link is silently ignored.
            WebViewURLScheme.EXTERNAL_MEDIA -> {
                Uri.parse(url)?.let { uri ->
                    uri.getQueryParameter("url")?.let { mediaUrl ->
                        uri.getQueryParameter("type")?.let { rawType ->
                            MediaItemType.fromCode(rawType)?.let { mediaType ->
                                openExternalMedia(mediaUrl, mediaType)
                            }
                        }
                    }
                }
            }
            WebViewURLScheme.CACHED_FILE_SCHEME -> {
                loadCachedFileLink(url)
            }
            else -> {
                // Parsable http(s) URLs open through content navigation on the main thread. The
                // last argument is true only when the URL equals the current article's own link,
                // and false if the article context has already been collected.
                url.toHttpUrlOrNull()?.let {
                    GlobalScope.launch {
                        withContext(Dispatchers.Main) {
                            context.appComponents.coreNavigation.onContentFragment { navigation, view ->
                                navigation.handleSelectOnExternalUrl(
                                    it,
                                    view,
                                    articleContextRef?.get()?.article?.link == url
                                )
                            }
                        }
                    }
                } ?: run {
                    // Other URLs, such as mailto: or tel:, become ACTION_VIEW intents. They are
                    // started only if some installed app resolves them; otherwise nothing happens.
                    context.appComponents.coreLiveData.submitActivityCommand(object : ActivityCommand {
                        override fun execute(activity: FragmentActivity) {
                            Intent(Intent.ACTION_VIEW, Uri.parse(url)).also { intent ->
                                intent.resolveActivity(context.packageManager)?.let {
                                    activity.startActivity(intent)
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Returning null lets the WebView load the URL itself, which is what happens for schemes with
     * no WebViewURLScheme mapping. A non-null response, even the empty one, replaces the network
     * load.
     */
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        val response = urlSchemeOf(url)?.let {
            loadWebResource(view, it, Uri.parse(url))
        }
        if (response == null) {
            Log.d("WebView", "Letting web view handle: $url")
        }
        return response
    }

    /**
     * This overload uses request.url directly rather than re-parsing a string. Otherwise it
     * behaves the same as the string version.
     */
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val response = urlSchemeOf(request)?.let {
            loadWebResource(view, it, request.url)
        }
        if (response == null) {
            Log.d("WebView", "Letting web view handle: " + request.url)
        }
        return response
    }

    /**
     * The target address is carried in the "url" query parameter of the wrapping link, not in the
     * link itself. Without that parameter nothing opens.
     */
    private fun openInBrowser(url: String) {
        Uri.parse(url)?.let { uri ->
            uri.getQueryParameter("url")?.let {
                GlobalScope.launch {
                    context.appComponents.coreNavigation.onContentFragment { navigation, _ ->
                        navigation.openPreferredBrowser(Uri.parse(it))
                    }
                }
            }
        }
    }

    /**
     * The file name is built from the "title", "filename", "url" and "extension" parameters.
     * Example: title=Report, url=.../a, extension=pdf gives "Report_a.pdf". If url already ends in
     * "a.pdf", no second extension is added. A "filename" parameter wins over the URL's last
     * segment, and extension is then ignored.
     */
    private fun loadCachedFileLink(url: String) {
        Log.e("WebViewClient", "loadFileResource url $url")
        Uri.parse(url)?.let { uri ->
            val fileNameUri = Uri.parse(uri.getQueryParameter("url"))

            // File checks, FileProvider lookup and the network check run on the IO dispatcher
            // instead of the WebView's callback thread.
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    val extension = uri.getQueryParameter("extension")
                    val title = uri.getQueryParameter("title")?.let { "${it}_" }
                    val fileNameWithExtension =
                        uri.getQueryParameter("filename") ?: fileNameUri.lastPathSegment?.let {
                            if (extension == null || it.endsWith(extension)) {
                                it
                            } else {
                                "$it.$extension"
                            }
                        }
                    val fileName = "${title ?: ""}${fileNameWithExtension ?: ""}"
                    val documentsDir = File(cacheDir, "documents")
                    val file = File(documentsDir, "$fileName")

                    // Rejects names containing ".." or separators that would resolve outside the
                    // documents directory. An empty name also fails, because the file then equals
                    // the directory itself and its path lacks the trailing separator.
                    if (!file.isInside(documentsDir)) {
                        Log.w("WebViewClient", "Ignoring file link outside documents directory: $fileName")
                        return@withContext
                    }

                    // An already-downloaded file is shared through a FileProvider content URI with
                    // a read grant. Its MIME type comes from the ContentResolver, so the chosen
                    // viewer knows what it is opening.
                    if (file.exists()) {
                        val imageUri = FileProvider.getUriForFile(context, "com.fifa.player.fileprovider", file)
                        val imageIntent =
                            Intent(Intent.ACTION_VIEW).apply {
                                setDataAndType(imageUri, context.contentResolver.getType(imageUri))
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                        context.appComponents.coreLiveData.submitActivityCommand(object : ActivityCommand {
                            override fun execute(activity: FragmentActivity) {
                                activity.startActivity(imageIntent)
                            }
                        })
                    } else {
                        // With no network, the user is offered a later download. The confirm
                        // callback enqueues the same worker request, and if localization is not
                        // loaded no alert is shown at all.
                        if (context.isNetworkAvailable()) {
                            DownloadFileWorker.enqueueDownloadFileRequest(fileNameUri, fileName, context)
                        } else {
                            context.appComponents.remoteConfigClient.remoteConfig?.localize?.let { localize ->
                                context.appComponents.alerts.show(
                                    AlertParams.Factory.downloadFileLater(localize)
                                ) { _, _ ->
                                    DownloadFileWorker.enqueueDownloadFileRequest(fileNameUri, fileName, context)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * SHOW_IMAGE and any unlisted scheme return null, so the WebView falls back to loading them
     * itself.
     */
    private fun loadWebResource(
        view: WebView,
        scheme: WebViewURLScheme,
        url: Uri
    ): WebResourceResponse? {
        return when (scheme) {
            WebViewURLScheme.HTML_RESOURCE -> loadHtmlResource(url)
            WebViewURLScheme.CACHED_IMAGE_SCHEME -> loadImageResource(view, url)
            WebViewURLScheme.ICON_SCHEME -> loadIconResource(view, url)
            WebViewURLScheme.SHOW_IMAGE_SCHEME -> {
                Log.e("ArticleWebViewClient", "Loading o4c-show-image is not implemented")
                null
            }
            WebViewURLScheme.ADD_TOKEN_PARAMS -> loadLinkWithToken(url)
            WebViewURLScheme.LOCAL_CONTENT_URI -> loadLocalContentUri(url)
            else -> null
        }
    }

    /**
     * "color" is a hex value without the leading '#': color=ff0000 becomes
     * Color.parseColor("#ff0000"). A malformed value is logged and treated as no tint, without
     * failing the icon.
     */
    private fun loadIconResource(view: WebView, url: Uri): WebResourceResponse? {
        val iconName = url.getQueryParameter("name")
        val color = try {
            url.getQueryParameter("color")?.let { Color.parseColor("#$it") }
        } catch (e: Throwable) {
            Log.w("ArticleWebViewClient", "Error caught", e)
            null
        }

        if (iconName != null) {
            // Lookup order is: the remote-config image for the current light or dark theme, then a
            // built-in Icon matching the name, then a local file with that name.
            val localIconResource =
                context.appComponents.remoteConfigClient.remoteConfig?.imageResourceFor(iconName, context.appComponents.appModel.darkThemeEnabled)
                ?: Icon.fromCode(iconName)?.imageResource
                ?: LocalImageResource(filename = iconName)
            // The drawable is rasterized and re-encoded as PNG. PNG is lossless, so the quality
            // argument 0 has no effect on the output.
            return localIconResource.load(view.context)?.let {
                val outputStream = ByteArrayOutputStream()
                it.toBitmap().tintColor(color)
                    .compress(Bitmap.CompressFormat.PNG, 0, outputStream)
                WebResourceResponse(
                    "image/png",
                    null,
                    ByteArrayInputStream(outputStream.toByteArray())
                )
            } ?: { Log.w("WebView", "Cannot find icon '$iconName' @ $url"); emptyResourceResponse }()
        }
        Log.w("WebView", "Missing expected url parameters cannot load icon @ $url")
        return emptyResourceResponse
    }

    /**
     * All three of "url", "originalWidth" and "originalHeight" must be present, and both sizes
     * must be integers. Otherwise the empty response is returned.
     */
    private fun loadImageResource(view: WebView, url: Uri): WebResourceResponse {
        val imageUrl = url.getQueryParameter("url")
        val originalWidth = url.getQueryParameter("originalWidth")?.toIntOrNull()
        val originalHeight = url.getQueryParameter("originalHeight")?.toIntOrNull()
        if (imageUrl != null && originalWidth != null && originalHeight != null) {
            return try {
                // Glide downloads or reuses the cached image file and blocks on get(). This is
                // acceptable only because WebView calls shouldInterceptRequest on a background
                // thread. The custom options pass the requested image size (0 when unknown) and
                // keep the width out of the cache key. On load failure Glide falls back to the app
                // logo drawable.
                val imageFile = Glide.with(view.context)
                    .asFile()
                    .load(imageUrl)
                    .override(originalWidth, originalHeight)
                    .set(
                        PlatformImageLoader.requestedSize,
                        view.context.appComponents.windowSizePublisher.imagesRequestSize ?: 0
                    )
                    .set(
                        PlatformImageLoader.includeWidthInKey,
                        false
                    )
                    .error(R.drawable.app_logo)
                    .submit()
                    .get()
                WebResourceResponse("image", null, imageFile.inputStream())
            } catch (e: Throwable) {
                Log.e("WebView", "Could not load image due to fatal error.", e)
                emptyResourceResponse
            }
        }
        Log.w("WebView", "Missing expected url parameters cannot load image @ $url")
        return emptyResourceResponse
    }

    private fun loadLocalContentUri(url: Uri): WebResourceResponse {
        return url.getQueryParameter("uri")?.let { uri ->
            try {
                Uri.parse(uri)?.let { contentPath ->
                    context.contentResolver.openInputStream(contentPath)?.let {
                        WebResourceResponse(context.contentResolver.getType(contentPath), null, it)
                    }
                }
            } catch (t: Throwable) {
                Log.e("WebView", "Could not load content for $url", t)
                null
            }
        } ?: emptyResourceResponse
    }

    /**
     * Fixed file names are checked first, whatever the "type" is. Otherwise "type" chooses the
     * source: name=Roboto&type=font reads fonts/Roboto.ttf or .otf from resourcesDir, and
     * name=logo&type=asset reads images/logo.png from assets.
     */
    private fun loadHtmlResource(url: Uri): WebResourceResponse {
        Log.d("WebView", "Trying to load html-resource @ $url")
        val resourceName = url.getQueryParameter("name")
        val type = url.getQueryParameter("type")
        if (resourceName != null) {
            when (resourceName) {
                "project.css" -> {
                    return loadCssCachedResource("templates/project.css")
                }
                "core.css" -> {
                    return loadAssetResource("css/core.css")
                }
                "widgets.js" -> return loadCachedWidgets()
                "jquery-3.4.1.min.js" -> return loadAssetResource("js/$resourceName")
                "core.js" -> return loadAssetResource("js/$resourceName")
                "intersection-observer.js" -> return loadAssetResource("js/$resourceName")
            }
            type?.also {
                when (it) {
                    "font" -> return loadFontCacheResource(resourceName)
                    "asset" -> return loadCachedImageAssetResource("images/$resourceName.png")
                }
            }
        }
        Log.w("WebView", "No match found for resource '$resourceName' of type $type.")
        return emptyResourceResponse
    }

    /**
     * Widgets come from WidgetsCache rather than assets. When the cached file does not exist, the
     * page receives an empty body.
     */
    private fun loadCachedWidgets(): WebResourceResponse {
        val widgets = WidgetsCache.create(context)
        return if (widgets.getFileExists()) {
            return WebResourceResponse("text/css", "UTF-8", widgets.getFileInputStream() )
        } else {
            emptyResourceResponse
        }
    }

    /**
     * Reads an image bundled in the APK assets. A missing asset throws, which is caught and turned
     * into the empty response.
     */
    private fun loadCachedImageAssetResource(assetPath: String): WebResourceResponse {
        return try {
            WebResourceResponse("image/png", null, assets.open(assetPath))
        } catch (e: Throwable) {
            Log.w("ArticleWebViewClient", "Error caught", e)
            emptyResourceResponse
        }
    }

    private fun loadAssetResource(assetPath: String): WebResourceResponse {
        return try {
            WebResourceResponse(
                "text/css", "UTF-8",
                assets.open(assetPath)
            )
        } catch (e: Throwable) {
            Log.w("ArticleWebViewClient", "Error caught", e)
            emptyResourceResponse
        }
    }

    /**
     * Reads a stylesheet from resourcesDir on disk, not from the APK assets, so it reflects
     * whatever has been stored there.
     */
    private fun loadCssCachedResource(path: String): WebResourceResponse {
        return File(context.resourcesDir, path).takeIf { it.exists() }?.let {
            WebResourceResponse(
                "text/css", "UTF-8",
                it.inputStream()
            )
        }
            ?: run {
                Log.w("WebView", "Could not find cache resource '$path'")
                emptyResourceResponse
            }
    }

    /**
     * Tries the .ttf file before the .otf file, and each candidate must also resolve inside the
     * fonts directory. The CORS header lets fonts load when the page's origin differs from the
     * custom scheme.
     */
    private fun loadFontCacheResource(fontName: String): WebResourceResponse {
        val fontsDir = File(context.resourcesDir, "fonts")
        return (File(context.resourcesDir, "fonts/$fontName.ttf")
            .takeIf { it.exists() && it.isInside(fontsDir) }
            ?: File(
                context.resourcesDir,
                "fonts/$fontName.otf"
            ).takeIf { it.exists() && it.isInside(fontsDir) })
            ?.let {
                it.inputStream().let { stream ->
                    WebResourceResponse(
                        "font",
                        "UTF-8",
                        200,
                        "OK",
                        mapOf("Access-Control-Allow-Origin" to "*"),
                        stream
                    )
                }
            }
            ?: run {
                Log.w("WebView", "Could not find font resource '$fontName'")
                emptyResourceResponse
            }
    }

    /**
     * Rebuilds the "link" parameter as an http URL with a temporary token added as "tempt", then
     * attaches the platform query parameters. The result is returned as a JSON body {"url": ...}
     * so page script can read it, rather than being loaded directly. If the link is unparsable the
     * empty response is returned. If no token is fetched, the token step yields null and the
     * response is also empty.
     */
    private fun loadLinkWithToken(url: Uri): WebResourceResponse {
        return url.getQueryParameter("link")
            ?.toHttpUrlOrNull()
            ?.let { PlatformVideoClient(context.appComponents.appPreferencesRepository, context.appComponents.platformServices).let { client ->
                runBlocking {
                    client.loadTemporaryTokenForUrl(it)?.let { tokenMap ->
                        tokenMap.valueAt("tempt").cast(String::class.java, true)
                    }
                }
                }?.let { token ->
                    it.newBuilder()
                        .addQueryParameter("tempt", token)
                        .build()
                }
            }
            ?.let { url ->
                context.appComponents.platformParams.attachQueryParams(url)
            }
            ?.toString()
            ?.let {
                WebResourceResponse(
                    "text/html",
                    "utf-8",
                    200,
                    "OK",
                    mapOf("Access-Control-Allow-Origin" to "*"),
                    mapOf("url" to it).toJsonString()?.byteInputStream()
                )
            } ?: emptyResourceResponse
    }

    /**
     * Only one MediaItemType maps to a dedicated app package. Every other type, or a missing app,
     * opens the URL in the preferred browser.
     */
    private fun openExternalMedia(url: String, mediaItemType: MediaItemType) {
        val packageName = when (mediaItemType) {
            MediaItemType.MS_STREAM_VIDEO -> {
                "com.microsoft.stream"
            }
            else -> null
        }

        // getPackageInfo throws when the package is not installed, and that is reported as false.
        // A null package name is also false.
        val packageInstalled = { packageName?.let {
            try {
                context.packageManager.getPackageInfo(
                    it, PackageManager.GET_ACTIVITIES
                )
                true
            } catch (e: Throwable) {
                false
            } } ?: false }

        if (packageInstalled()) {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                setPackage("com.microsoft.stream")
            }.also { intent ->
                context.appComponents.coreLiveData.submitActivityCommand(object : ActivityCommand {
                    override fun execute(activity: FragmentActivity) {
                        activity.startActivity(intent)
                    }
                })
            }
        } else {
            GlobalScope.launch {
                context.appComponents.coreNavigation.onContentFragment { navigation, _ ->
                    navigation.openPreferredBrowser(Uri.parse(url))
                }
            }
        }
    }

    /**
     * One shared response with no MIME type, encoding or body. Returning it marks a request as
     * handled but empty, which stops the WebView from fetching a custom-scheme URL it cannot
     * resolve.
     */
    private val emptyResourceResponse = WebResourceResponse(null, null, null)

    /**
     * The string is parsed only to read its scheme. Null means the scheme is missing or unknown,
     * and callers then let the WebView handle the URL.
     */
    private fun urlSchemeOf(url: String): WebViewURLScheme? {
        return Uri.parse(url)?.scheme?.let { it.toWebViewUrlScheme() }
    }

    private fun urlSchemeOf(request: WebResourceRequest): WebViewURLScheme? {
        return request.url.scheme?.let { it.toWebViewUrlScheme() }
    }

    private fun String.toWebViewUrlScheme(): WebViewURLScheme? {
        return WebViewURLScheme.fromCode(this)
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The trailing
     * separator keeps a sibling such as "documents2" from matching "documents", and it makes the
     * base directory itself not count as inside.
     */
    private fun File.isInside(base: File): Boolean {
        val basePath = base.canonicalFile.path + File.separator
        return canonicalFile.path.startsWith(basePath)
    }
}
