/*
 * Embeds a SoundCloud player as a full-width iframe, 166 pixels high, pointing straight at the raw
 * link with scrolling and the frame border turned off.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag

class SoundCloudMediaItem(val link: String, data: Map<String, Any?>, type: MediaItemType) : MediaItem(data, type) {

  override fun generateHtml(articleContext: ArticleContext) = HtmlElement(
    Tag.IFRAME,
    mutableMapOf(
      "src" to link,
      "width" to "100%",
      "height" to 166,
      "scrolling" to "no",
      "frameborder" to "no"
    )
  ).html

  companion object {
    /**
     * Returns null when no link can be read from the data, so no item is ever built without a
     * source.
     */
    fun create(data: Map<String, Any?>, type: MediaItemType) = linkFromRawData(data)?.let {
      SoundCloudMediaItem(it, data, type)
    }
  }
}
