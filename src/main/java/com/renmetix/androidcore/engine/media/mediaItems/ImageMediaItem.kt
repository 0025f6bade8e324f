/*
 * Turns a raw media map into an image item and renders it as HTML for the article web view. The
 * factory create picks the link and size, preferring the "full" keys. It adds the article id to
 * remote links, rejects near-empty sizes and falls back to 1024x576 when a dimension is missing.
 * Both HTML methods build their markup through htmlElement. generateHtml wraps that element in a
 * size-classed container with an optional caption, while generateFeaturedHtml only adds a
 * "featured" class to it.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import android.net.Uri
import com.renmetix.androidcore.Constants
import com.renmetix.androidcore.android.nullIfEmpty
import com.renmetix.androidcore.engine.article.WebViewURLScheme
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.json.valueAt
import kotlin.math.roundToInt

/**
 * Represents a single image.
 */
class ImageMediaItem internal constructor(
    override val coverImageLink: String,
    override val width: Int,
    override val height: Int,
    val title: String?,
    val caption: String?,
    data: Map<String, Any>,
    type: MediaItemType,
) : CellRepresentableMediaItem(
    data = data, type = type
) {

    /**
     * Read from data on every access and false when absent; when true, htmlElement leaves out the
     * "clickable" class.
     */
    val hasLink: Boolean get() = data.valueAt("hasLink").cast<Boolean>() ?: false

    /**
     * For example, the fallback 1024x576 gives 589,824, which is neither medium, high nor icon
     * size.
     */
    private val resolution: Int get() = width * height

    /**
     * For example, 1024x768 gives 786,432, so it is medium but not high resolution.
     */
    val hasMediumResolution: Boolean get() = resolution > 700_000 // Width times height resolution.

    /**
     * For example, 1920x1080 gives 2,073,600, so both this and hasMediumResolution are true.
     */
    val hasHighResolution: Boolean get() = resolution > 2_000_000

    /**
     * The range starts at 1, so a zero-area item is never icon size; 64x64 (4,096) counts as an
     * icon, while 100x100 (10,000) does not.
     */
    val isIconSize: Boolean get() = resolution in 1..9_999


    /** Article HTML representation. */

    override fun generateHtml(articleContext: ArticleContext): String {
        val imageElement = htmlElement()

        val captionText = caption.nullIfEmpty()
        // The figcaption is only built when there is caption text, so items without a caption
        // render no empty caption tag.
        val captionElement = captionText?.let { HtmlElement(Tag.FIGCAPTION, it) }

        // The size class comes from the width; for example, width 500 gives "mediaItemContainer
        // large" and width 1024 gives "xlarge", because forWidth needs the width to be strictly
        // below a size.
        val wrapperElement = HtmlElement(Tag.DIV, mutableMapOf("class" to "mediaItemContainer ${MediaItemSize.forWidth(width).className}"))
        wrapperElement.add(imageElement)
        // The caption is added after the image, so it appears below it.
        if (captionElement != null) wrapperElement.add(captionElement)

        return wrapperElement.html
    }

    /**
     * The featured form has no container or caption, only the image element with an extra
     * "featured" class.
     */
    override fun generateFeaturedHtml(articleContext: ArticleContext): String {
        val imageElement = htmlElement()
        imageElement.addClass("featured")
        return imageElement.html
    }

    private fun htmlElement(): HtmlElement {
        // The link is encoded with Uri.encode so it can be embedded in a WebViewURLScheme link;
        // only remote images get a cached link that carries the item's width and height.
        val imageUrlScaled = if (isLocal) {
            WebViewURLScheme.localContentUri(Uri.encode(coverImageLink))
        } else {
            WebViewURLScheme.cachedImageLink(Uri.encode(coverImageLink), width, height)
        }
        val h = HtmlElement(Tag.DIV, mutableMapOf("class" to "mediaItem image"))
        // Items with their own link are not marked clickable.
        if (!hasLink) h.addClass("clickable")
        // With an id, the element refers to the item by its id; without one, it carries a
        // show-image link built from the encoded image URL.
        if (id != null) {
            h.setAttribute("data-mediaitem", id)
        } else {
            h.setAttribute("data-link", WebViewURLScheme.showImageLink(Uri.encode(coverImageLink)))
        }
        // The image URL goes into data-background on a "lazy placeholder" div, not into an img
        // tag.
        val placeholder = HtmlElement(Tag.DIV, mutableMapOf("class" to "lazy placeholder", "data-background" to imageUrlScaled))
        h.add(placeholder)
        h.add(HtmlElement.spinner)

        // Add a padding div with padding-top equalling the necessary aspect ratio.
        val aspectRatio = height.toDouble() / width.toDouble()
        // Skips the padding when both dimensions are 0, since 0.0/0.0 is NaN.
        if (!aspectRatio.isNaN()) {
            // For example, 1024x576 gives 0.5625, which becomes 56 and then "padding-top: 56%", so
            // the box keeps the image's aspect ratio before it loads.
            val percentage = (aspectRatio * 100).roundToInt()
            val paddingElement = HtmlElement(Tag.DIV, mutableMapOf("style" to "padding-top: $percentage%"))
            h.add(paddingElement)
        }
        return h
    }

    companion object Factory {

        fun create(data: Map<String, Any>, type: MediaItemType, articleId: Long? = null): ImageMediaItem? {
            // Uses "full.url" first, then "url"; if neither gives a string, no item is created.
            val link = data.valueAt("full.url").cast<String>() ?: data.valueAt("url").cast<String>() ?: return null
            val isLocal = data.valueAt("isLocal").cast(Boolean::class.java, false) ?: false
            // Only remote links get the article id query parameter; local links are kept
            // unchanged.
            val url = if(!isLocal && articleId != null) {
                Uri.parse(link)?.buildUpon()?.appendQueryParameter(Constants.ARTICLE_ID_PARAM, articleId.toString())?.build().toString()
            } else {
                link
            }
            // Dimensions are read as Double and truncated, so 800.9 becomes 800; "full.w" and
            // "full.h" win over "w" and "h".
            val rawWidth = (data.valueAt("full.w").cast<Double>() ?: data.valueAt("w").cast<Double>())?.toInt()
            val rawHeight = (data.valueAt("full.h").cast<Double>() ?: data.valueAt("h").cast<Double>())?.toInt()
            val width: Int
            val height: Int
            if (rawWidth != null && rawHeight != null) {
                // Sizes with an area below 9 are rejected; for example, 2x4 (8) returns null,
                // while 3x3 (9) is kept.
                if (rawWidth * rawHeight < 9) return null
                width = rawWidth
                height = rawHeight
            } else {
                // Fallback size when either dimension is missing.
                width = 1024
                height = 576
            }

            val title = data.valueAt("meta.title").cast<String>()
            val caption = data.valueAt("meta.caption").cast<String>()
            return ImageMediaItem(url, width, height, title, caption, data, type)
        }
    }
}
