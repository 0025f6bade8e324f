/*
 * Represents a gallery of images as one cell item whose cover image and dimensions come from its
 * first image. The factory turns each entry of the gallery list into an ImageMediaItem and drops
 * entries that fail. It creates a gallery only if at least one image remains, which keeps the
 * first() calls from throwing. generateHtml renders at most three images as lazily loaded
 * placeholders, plus a spacer sized by the remote-config media ratio.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import android.net.Uri
import com.renmetix.androidcore.engine.article.WebViewURLScheme
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.json.RawJson
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt
import kotlin.math.min
import kotlin.math.roundToInt

class GalleryMediaItem(val images: List<ImageMediaItem>, data: RawJson, type: MediaItemType) : CellRepresentableMediaItem(data, type) {
    override val coverImageLink = images.first().coverImageLink
    override val width: Int
        get() = images.first().width
    override val height: Int
        get() = images.first().height

    val numberOfImages: Int
        get() = images.size

    /**
     * Caps the rendered images at three. For example, 5 images give count-3 in the class and 2
     * images give count-2.
     */
    val numberOfImagesForHtml: Int
        get() = min(3, numberOfImages)

    override fun generateHtml(articleContext: ArticleContext): String? {
        // Without an id there is no HTML, because the container's data-mediaitem attribute carries
        // that id.
        val localId = id ?: return null
        val topEl = HtmlElement(Tag.DIV, mutableMapOf(
            "data-mediaitem" to localId,
            "class" to "mediaItem gallery clickable count-$numberOfImagesForHtml"
        ))
        // data-index counts from zero while the image-N class counts from one, so the first image
        // gets data-index 0 and class image-1.
        images.take(numberOfImagesForHtml).forEachIndexed { i, image ->
            val index = i + 1
            val ph = HtmlElement(Tag.DIV, mutableMapOf(
                "class" to "lazy placeholder",
                "data-background" to WebViewURLScheme.cachedImageLink(Uri.encode(image.coverImageLink), image.width, image.height)
            ))
            val imgCont = HtmlElement(Tag.DIV, mutableMapOf(
                "data-index" to i,
                "class" to "imageContainer image-$index"
            ))
            imgCont.add(ph)
            imgCont.add(HtmlElement.spinner)
            // After the images, a spacer's padding-top is the preferred ratio as a percentage; for
            // example, 0.75 gives 75%.
            topEl.add(imgCont)
        }

        // Padding placeholder.
        topEl.add(HtmlElement(Tag.DIV, mutableMapOf("style" to "padding-top: ${(articleContext.remoteConfig.media.preferredMediaRatio * 100).roundToInt() }%")))

        return topEl.html
    }

    companion object Factory {
        fun create(data: RawJson, type: MediaItemType, articleId: Long) : GalleryMediaItem? {
            val images = data.valueAt("gallery").parseList<Map<String, Any>>(rawJsonType).mapNotNull {
                    ImageMediaItem.create(it, MediaItemType.IMAGE, articleId)
                }
            return images.ifEmpty { null }?.let { ims ->
                GalleryMediaItem(ims, data, type)
            }
        }
    }
}
