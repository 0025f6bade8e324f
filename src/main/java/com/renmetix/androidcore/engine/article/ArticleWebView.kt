/*
 * Shows article HTML and exposes a "bridge" JavaScript interface whose handler calls back into
 * openMedia and performNativeAction. It also shares horizontal swipes with an enclosing
 * ViewPager2: a touch-down turns the pager's swiping off, and a horizontal clamp during overscroll
 * turns it back on. Both bridge callbacks do nothing until setArticleContext supplies a non-null
 * context. Action results are computed off the main thread and passed back to the page through
 * handleActionResponse.
 */
package com.renmetix.androidcore.engine.article

import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.media.mediaItems.ImageMediaItem
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.valueAt

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class ArticleWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr)
{
    private var _articleContext : ArticleContext? = null
    private val wClient : ArticleWebViewClient
    /**
     * Although lazy, this is first read in init by addJavascriptInterface, so it is created during
     * construction.
     */
    private val jsBridgeMessageHandler : ArticleWebViewScriptMessageHandler by lazy {
        ArticleWebViewScriptMessageHandler(context, ::openMedia, ::performNativeAction)
    }
    private var htmlLoaded = false

    init
    {
        val cacheDir = context.cacheDir
        wClient = ArticleWebViewClient(context, cacheDir)
        webViewClient = wClient
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        this.addJavascriptInterface(jsBridgeMessageHandler, "bridge")
    }

    private fun getParentMagazineViewPager(): ViewPager2?
    {
        // Walk backwards along the parent until you hit the `MagazineViewPager`
        // (or some other View that successfully casts to ViewPager2, of course)
        var aView = this.parent as? View
        while(aView != null)
        {
            // Only a ViewPager2 tagged "articleDetailViewPager" matches, and the nearest such
            // ancestor wins; other pagers in between are skipped.
            if(aView is ViewPager2 && aView.tag == "articleDetailViewPager")
            {
                return aView
            }
            aView = aView.parent as? View
        }
        return null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean
    {
        // Each new gesture locks the pager so drags reach the page content; the super result is
        // returned, so interception itself is unchanged.
        if(ev?.action == MotionEvent.ACTION_DOWN)
        {
            getParentMagazineViewPager()?.let {
                it.isUserInputEnabled = false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean)
    {
        // clampedX means scrolling hit a left or right edge, so the pager may take the next swipe;
        // until then, paging stays disabled after any touch-down.
        if(clampedX)
        {
            getParentMagazineViewPager()?.let {
                it.isUserInputEnabled = true
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    fun setArticleContext(articleContext : ArticleContext?)
    {
        _articleContext = articleContext
        if (_articleContext != null)
        {
            // The client gets only a weak reference, while this view's field keeps the strong one;
            // passing null clears the client's reference instead of replacing it.
            wClient.articleContextRef = WeakReference(_articleContext!!)
        }
        else
        {
            wClient.articleContextRef?.clear()
        }
    }

    fun setHtml(html : String?)
    {
        html?.let {
            // Null HTML is ignored and the previous page stays loaded.
            val encodedString = Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)
            loadData(encodedString, "text/html", "base64")
            htmlLoaded = true
        }
    }

    /**
     * Opens the media viewer for the payload, unless it refers to an image that carries a link.
     */
    internal fun openMedia(payload : Map<String, Any>)
    {
        _articleContext?.let { articleContext ->
            payload.valueAt("mediaItemId").cast<String>()?.let { mediaItemIdStr ->
                val mediaItemId = mediaItemIdStr.toInt()
                // For example, mediaItemId "12" matching an ImageMediaItem with hasLink stops
                // here; an item without a link, no matching item or no mediaItemId all fall
                // through and open the viewer.
                articleContext.article.mediaItems.firstOrNull { it.id == mediaItemId }?.let { mediaItem ->
                    if (mediaItem is ImageMediaItem && mediaItem.hasLink)
                    {
                        Log.w("ArticleWebView", "This ImageMediaItem has a link...not handling it")
                        // This non-local return exits openMedia itself, skipping the launch below.
                        return
                    }
                }
            }
            GlobalScope.launch(Dispatchers.Main) {
                articleContext.contentNavigation.openMediaViewer(articleContext, payload, this@ArticleWebView)
            }
        }
    }

    internal fun performNativeAction(payload : Map<String, Any>)
    {
        _articleContext?.let { articleContext ->
            payload.valueAt("actionId").cast<String>()?.let { actionId ->
                GlobalScope.launch {
                    // Failures of the action are logged and answered with a null response
                    runCatching {
                        // A null result becomes the JavaScript literal null; otherwise the page
                        // receives an object such as {"htmlString": "..."}.
                        val actionResponseJson = performAction(articleContext, payload)?.let {
                            mapOf(
                                "htmlString" to it
                            ).toJsonString()
                        }
                        withContext(Dispatchers.Main) {
                            // JSONObject.quote turns actionId into a valid JavaScript string
                            // literal, and evaluateJavascript is called on the main thread.
                            evaluateJavascript("handleActionResponse(${JSONObject.quote(actionId)}, $actionResponseJson)", null)
                        }
                    }.onFailure { e ->
                        Log.e("ArticleWebView", "Native action $actionId failed", e)
                        withContext(Dispatchers.Main) {
                            evaluateJavascript("handleActionResponse(${JSONObject.quote(actionId)}, null)", null)
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow()
    {
        super.onDetachedFromWindow()
        // Page players are told to stop once the view leaves the window; clearMemory then empties
        // Glide's memory cache for the whole app, not only for this view.
        evaluateJavascript("stopAllPlayers();",null)
        Glide.get(context).clearMemory()
    }
}
