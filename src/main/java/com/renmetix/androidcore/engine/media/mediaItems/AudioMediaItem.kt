/*
 * Renders a single audio item in one of two ways. It becomes either a download link to a cached
 * M4A file, or an audio element whose source goes through the media proxy when needed. The
 * companion factory resolves the link using the article id and returns null when none is found.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import android.net.Uri
import com.renmetix.androidcore.android.pathExtension
import com.renmetix.androidcore.engine.article.WebViewURLScheme
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.engine.proxifyMediaItemLinkIfNeeded
import com.renmetix.androidcore.json.valueAt

class AudioMediaItem : MediaItem {
    val link: String
    val articleId: Long

    constructor(link: String, data: Map<String, Any?>, type: MediaItemType, articleId: Long) : super(data, type) {
        this.link = link
        this.articleId = articleId
    }

    val label: String?
        get() = valueAt(data, "label").cast(String::class.java, true)

    override fun generateHtml(articleContext: ArticleContext): String {
        // Only the path extension decides this case; the MIME type is not checked here. A present
        // label is translated through the article's localizer, and otherwise "Click to download"
        // is used.
        if (link.pathExtension() == "m4a") {
            val uriEncodeURL = Uri.encode(link)
            val fileLink = WebViewURLScheme.cachedFileLink(uriEncodeURL, "m4a", articleContext.article.id.toString())
            val label = label?.let { articleContext.localize.translateKey(it) } ?: "Click to download"
            return HtmlElement(Tag.ANCHOR, mutableMapOf("class" to "media file m4a", "href" to fileLink), label).html
        }

        val element = HtmlElement(Tag.SOURCE).apply {
            setAttribute("src", link.proxifyMediaItemLinkIfNeeded(articleContext))
            // The type attribute is written only when mimeType is non-null, so the source may
            // carry src alone.
            mimeType?.let { setAttribute("type", it) }
        }
        return HtmlElement(Tag.AUDIO, mutableMapOf("controls controlsList" to "nodownload"), mutableListOf(element)).html
    }

    companion object {
        fun create(data: Map<String, Any?>, type: MediaItemType, articleId: Long): AudioMediaItem? {
            val link = MediaItem.Factory.linkFromRawData(data, articleId) ?: return null
            return AudioMediaItem(link, data, type, articleId)
        }
    }
}
