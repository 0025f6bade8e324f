/*
 * Renders a link preview card for an article. The factory create gets the URL from
 * MediaItem.linkFromRawData and returns null when there is none. Title, description and image URL
 * are read from the raw data each time they are used. generateHtml builds a container with an
 * optional lazily loaded 240x240 image, then a text block with title, URL and description. It
 * wraps the whole container in an anchor that points to the same link.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import android.net.Uri
import com.renmetix.androidcore.engine.article.WebViewURLScheme
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.json.valueAt

/**
 * Represents link media item.
 */
class LinkMediaItem internal constructor(
    val link: String,
    data: Map<String, Any>,
    type: MediaItemType
) : MediaItem(
    data = data, type = type
) {

    /**
     * These getters read the map again on each access and give null when the key is missing.
     */
    private val title get() = data.valueAt("title").cast<String>()
    private val descr get() = data.valueAt("description").cast<String>()
    private val imageUrl get() = data.valueAt("imageUrl").cast<String>()

    /** Article HTML representation. */

    override fun generateHtml(articleContext: ArticleContext) =

        HtmlElement(Tag.DIV, mutableMapOf("class" to "link-media-container")).apply {
            // The image block is only added when imageUrl is present, so cards without it show
            // text only.
            imageUrl?.let { imageUrl ->
                add(HtmlElement(Tag.DIV, mutableMapOf("class" to "link-media-image-container"),
                    mutableListOf(
                        HtmlElement(Tag.DIV, mutableMapOf("class" to "link-media-image"),
                            mutableListOf(
                                HtmlElement(Tag.DIV, mutableMapOf("class" to "link-media-background-image lazy placeholder", "data-background" to WebViewURLScheme.cachedImageLink(Uri.encode(imageUrl), 240, 240)))
                            )
                        )
                    )
                ))
            }
            // The text block is always added; a missing title or description becomes empty text,
            // while the URL line always shows the link.
            add(HtmlElement(Tag.DIV, mutableMapOf(),
                mutableListOf(
                    HtmlElement(Tag.DIV, mutableMapOf("class" to "link-media-title"), title ?: ""),
                    HtmlElement(Tag.DIV, mutableMapOf("class" to "link-media-url"), link),
                    HtmlElement(Tag.DIV, mutableMapOf("class" to "link-media-descr"), descr ?: "")
                )
            ))
        }.run {
            // Inside run, this is the finished container; it becomes the only child of an anchor
            // whose href is the same link.
            HtmlElement(Tag.ANCHOR, mutableMapOf("class" to "link-media-wrapper", "href" to link), mutableListOf(this))
        }.html

    companion object Factory {

        fun create(data: Map<String, Any>, type: MediaItemType): LinkMediaItem? {
            // No article id is passed, so link cards get their urlParams but no article-id
            // parameter.
            val linkUrl = linkFromRawData(data) ?: return null
            return LinkMediaItem(link = linkUrl, data = data, type = type)
        }
    }
}
