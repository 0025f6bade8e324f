/*
 * Builds the HTML for an embedded video item. A remote item becomes an iframe that carries its
 * link in data-link. A local item becomes a native video element whose source and poster are
 * served through the local content scheme. A sibling div with percentage top padding reserves
 * space matching the item's aspect ratio. The companion factory returns null when no link can be
 * read from the raw data.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import android.net.Uri
import com.renmetix.androidcore.engine.article.WebViewURLScheme
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import kotlin.math.roundToInt

class AddInVimeoMediaItem : VideoMediaItem {
    constructor(link: String, data: Map<String, Any?>, type: MediaItemType, articleId: Long) : super(link, data, type, articleId)

    override fun htmlElement(articleContext: ArticleContext): HtmlElement {
        // The ratio is height over width. For example, 1080 / 1920 = 0.5625, which gives 56.25 and
        // rounds to "padding-top: 56%".
        val ratio = height.toDouble() / width.toDouble()
        val paddingTop = "padding-top: ${(ratio * 100).roundToInt()}%"
        val container = HtmlElement(Tag.DIV, mutableMapOf("style" to paddingTop))

        val element = HtmlElement(Tag.DIV, mutableMapOf("class" to "mediaItem video"))

        val placeHolder = HtmlElement(Tag.DIV, mutableMapOf("class" to "placeholder"))

        val videoElement: HtmlElement
        // The iframe gets no src attribute here. The link travels only in data-link, and the
        // flag-like attributes are given null values.
        if (!isLocal) {
            videoElement = HtmlElement(Tag.IFRAME,
                mutableMapOf(
                    "class" to "addin-vimeo",
                    "data-link" to link,
                    "type" to "text/html",
                    "seamless" to null,
                    "frameborder" to 0,
                    "allowfullscreen" to null,
                    "allow" to "fullscreen",
                    "webkitallowfullscreen" to null,
                    "mozallowfullscreen" to null
                ))
        }
        else {
            videoElement = HtmlElement(Tag.VIDEO,
                mutableMapOf(
                    "src" to WebViewURLScheme.localContentUri(Uri.encode(link)),
                    "poster" to WebViewURLScheme.localContentUri(Uri.encode(coverImageLink)),
                    "controls" to null,
                    "controlsList" to "nodownload",
                    "class" to "html video"
                ))
        }
        // The video sits inside the placeholder, which is added before the padding container, so
        // the final order of children is placeholder, then container.
        placeHolder.add(videoElement)
        element.add(placeHolder)
        element.add(container)
        return element
    }

    companion object Factory {
        fun create(data: Map<String, Any?>, type: MediaItemType, articleId: Long): AddInVimeoMediaItem? {
            val link = MediaItem.Factory.linkFromRawData(data) ?: return null
            return AddInVimeoMediaItem(link, data, type, articleId)
        }
    }
}
