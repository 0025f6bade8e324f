/*
 * Renders a Microsoft Stream video as a tappable placeholder instead of an inline player. The
 * factory turns the raw link into an external-media link, and htmlElement wraps a play-icon box
 * sized to the video's aspect ratio in an anchor that points at that link.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import com.renmetix.androidcore.engine.article.WebViewURLScheme
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import kotlin.math.roundToInt

class MicrosoftStreamVideoMediaItem(link: String, data: Map<String, Any?>, type: MediaItemType, articleId: Long):
  ExternalVideoMediaItem(link, data, type, articleId) {
  override fun htmlElement(articleContext: ArticleContext): HtmlElement {
    val videoPlayBtnContainer = HtmlElement(Tag.DIV, mutableMapOf("class" to "icon-container"))
    videoPlayBtnContainer.add(HtmlElement(Tag.DIV, mutableMapOf("class" to "icon")))

    val placeholder = HtmlElement(Tag.DIV, mutableMapOf("class" to "mediaItem video mss"))
    placeholder.add(videoPlayBtnContainer)

    // Height over width sets the padding-top percentage that gives the box its shape, so 1280x720
    // gives 0.5625, rendered as padding-top: 56%.
    val ratio = height.toDouble() / width.toDouble()

    placeholder.add(HtmlElement(Tag.DIV, mutableMapOf("style" to "padding-top: ${(ratio * 100).roundToInt()}%")))

    return HtmlElement(Tag.ANCHOR, mutableMapOf("href" to link), placeholder.html)
  }

  companion object Factory {
    fun create(data: Map<String, Any?>, type: MediaItemType, articleId: Long): ExternalVideoMediaItem? {
      // If either the raw link lookup or the external-link conversion returns null, create returns
      // null and no item is built.
      return linkFromRawData(data)?.let { WebViewURLScheme.externalMediaLink(it, type) }?.let {
        MicrosoftStreamVideoMediaItem(it, data, type, articleId)
      }
    }
  }
}
