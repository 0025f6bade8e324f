/*
 * Models an inline HTML5 video. Its size comes from the data or a 1280x720 default, and its cover
 * link is tagged with the article id unless it is local. htmlElement builds an aspect-ratio
 * placeholder around a video tag whose source may be proxied. The plain and featured renderings
 * both call htmlElement, and the featured one only adds a class, so a subclass that overrides
 * htmlElement changes both.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import android.net.Uri
import com.renmetix.androidcore.Constants
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.engine.proxifyMediaItemLinkIfNeeded
import com.renmetix.androidcore.json.valueAt
import kotlin.math.roundToInt

open class VideoMediaItem(val link: String, data: Map<String, Any?>, type: MediaItemType, val articleId: Long) :
  CellRepresentableMediaItem(data, type) {
  final override val width: Int
  final override val height: Int

  init {
    // Top-level w and h win over cover.w and cover.h, and each dimension falls back on its own.
    val videoWidth = data.valueAt("w").cast<Double>() ?: data.valueAt("cover.w").cast<Double>()
    val videoHeight = data.valueAt("h").cast<Double>() ?: data.valueAt("cover.h").cast<Double>()

    // Fall back to 1280x720 when the size is not fully known
    if (videoWidth == null || videoHeight == null) {
      this.width = 1280
      this.height = 720
    } else {
      // toInt truncates toward zero, so 853.9 becomes 853.
      this.width = videoWidth.toInt()
      this.height = videoHeight.toInt()
    }
  }

  override val coverImageLink: String?
    get() = (data.valueAt("cover").cast<String>() ?: data.valueAt("cover.url").cast<String>()).let {
      if (it == null || isLocal) {
        it
      } else Uri.parse(it).buildUpon().appendQueryParameter(Constants.ARTICLE_ID_PARAM, articleId.toString()).build().toString()
    }

  open fun htmlElement(articleContext: ArticleContext): HtmlElement {
    // Height over width becomes the padding-top percentage that keeps the box's aspect ratio, so
    // 640x480 gives 0.75 and padding-top: 75%.
    val ratio = height.toDouble() / width.toDouble()

    val placeHolder = HtmlElement(
      Tag.DIV, mutableMapOf("style" to "padding-top: ${(ratio * 100).roundToInt()}%")
    )

    val p = HtmlElement(Tag.DIV, mutableMapOf("class" to "placeholder"))
    p.add(placeHolder)

    p.add(
      HtmlElement(
        Tag.VIDEO, mutableMapOf(
          "src" to proxifyMediaItemLinkIfNeeded(link, articleContext),
          "controls" to null,
          "controlsList" to "nodownload",
          "class" to "html video"
        )
      )
    )

    val videoContainer = HtmlElement(
      Tag.DIV, mutableMapOf("class" to "mediaItem video")
    )
    videoContainer.add(p)
    return videoContainer
  }

  override fun generateHtml(articleContext: ArticleContext) = htmlElement(articleContext).html

  override fun generateFeaturedHtml(articleContext: ArticleContext): String {
    // A fresh element is built on each call, so adding the featured class never leaks into the
    // output of generateHtml.
    val featured = htmlElement(articleContext)

    featured.addClass("featured")

    return featured.html
  }

  companion object Factory {
    fun create(data: Map<String, Any?>, type: MediaItemType, articleId: Long) = linkFromRawData(data)?.let { VideoMediaItem(it, data, type, articleId) }
  }
}
