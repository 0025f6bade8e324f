/*
 * Builds the HTML for a video hosted elsewhere. The factory creates an item only when
 * linkFromRawData finds a link in the raw data. htmlElement wraps an iframe pointing at that link
 * in a placeholder div, then appends a spacer div whose top padding sets the aspect ratio.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.json.RawJson
import kotlin.math.roundToInt

open class ExternalVideoMediaItem(link: String, data: RawJson, type: MediaItemType, articleId: Long) : VideoMediaItem(link, data, type, articleId) {

    companion object Factory {
        /**
         * A null link gives a null item, so no iframe is ever built without a source.
         */
        fun create(data: RawJson, type: MediaItemType, articleId: Long) : ExternalVideoMediaItem? {
            return linkFromRawData(data)?.let { link  ->
                ExternalVideoMediaItem(link, data, type, articleId)
            }
        }
    }

    override fun htmlElement(articleContext: ArticleContext): HtmlElement {
        val attributes = mutableMapOf("class" to "mediaItem video")
        val el = HtmlElement(Tag.DIV, attributes)
        val ph = HtmlElement(Tag.DIV, mutableMapOf("class" to "placeholder"))
        val a = mutableMapOf(
            "src" to link,
            "type" to "text/html",
            "seamless" to null,
            "frameborder" to 0,
            "allowfullscreen" to null)
        val ifr = HtmlElement(
            Tag.IFRAME,
            attributes = a
        )

        ph.add(ifr)
        // The spacer added next takes its padding as height over width in percent. For example,
        // 360/640 = 0.5625 gives 56%. Converting to Double avoids integer division. Zero width
        // with zero height gives NaN, which roundToInt rejects with an exception.
        el.add(ph)

        // Padding placeholder.
        el.add(HtmlElement(Tag.DIV, mutableMapOf("style" to "padding-top: ${((height.toDouble()/width) * 100).roundToInt() }%")))

        return el
    }
}
