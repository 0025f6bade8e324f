/*
 * Produces a download anchor for a PDF attachment. Its href goes through the cached-file URL
 * scheme, tagged with the article id, and its text is the translated label or, when there is no
 * label, a fixed English fallback.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import android.net.Uri
import com.renmetix.androidcore.engine.article.WebViewURLScheme
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.json.valueAt

class PDFMediaItem(val link: String, data: Map<String, Any?>, type: MediaItemType) : MediaItem(data, type) {
  val label get() = data.valueAt("label").cast<String>()

  override fun generateHtml(articleContext: ArticleContext): String {
    // Uri.encode escapes characters such as / ? & in the link before it is placed inside the
    // cached-file link.
    val encodedLink = Uri.encode(link)
    val formattedLink = WebViewURLScheme.cachedFileLink(encodedLink, "pdf", "${articleContext.article.id}")
    return HtmlElement(
      Tag.ANCHOR,
      mutableMapOf("class" to "media file pdf", "href" to formattedLink),
      label?.let { articleContext.localize.translateKey(it) }
        ?: "Click to download"
    ).html
  }

  companion object Factory {
    fun create(data: Map<String, Any?>, type: MediaItemType, articleId: Long): PDFMediaItem? {
      // Unlike the video and audio factories here, this one passes the article id into
      // linkFromRawData, and a null link means no item is built.
      return linkFromRawData(data, articleId)?.let { PDFMediaItem(it, data, type) }
    }
  }
}
