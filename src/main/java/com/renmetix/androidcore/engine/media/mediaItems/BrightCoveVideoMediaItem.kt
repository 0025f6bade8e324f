/*
 * Represents a video item whose HTML is only a preformatted notice saying Brightcove video is not
 * supported. The factory still requires a link in the raw data and returns null without one.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag

class BrightCoveVideoMediaItem : VideoMediaItem {
    constructor(link: String, data: Map<String, Any?>, type: MediaItemType, articleId: Long) : super(link, data, type, articleId)

    override fun generateHtml(articleContext: ArticleContext): String {
        // TODO: Support brightcove video media items
        return HtmlElement(Tag.PRE_FORMATTED, "Brightcove video not supported yet").html
    }

    companion object Factory {
        fun create(data: Map<String, Any?>, type: MediaItemType, articleId: Long): BrightCoveVideoMediaItem? {
            val link = MediaItem.Factory.linkFromRawData(data) ?: return null
            return BrightCoveVideoMediaItem(link, data, type, articleId)
        }
    }
}
