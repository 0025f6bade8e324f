/*
 * Renders a placeholder div for an in-article widget. The widget type goes into the class and
 * data-type, and the instance id goes into data-id.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.json.valueAt

class WidgetMediaItem(data: Map<String, Any?>, type: MediaItemType, articleId: Long) : MediaItem(data, type) {
  val widgetType get() = data.valueAt("widgettype").cast(String::class.java, false)
  val instanceId get() = data.valueAt("instance").cast(String::class.java, false)

  /**
   * Both getters read the data again on each access, and if either value is missing the result is
   * null rather than a partial element.
   */
  override fun generateHtml(articleContext: ArticleContext) = if (widgetType == null || instanceId == null) null
  else HtmlElement(
    Tag.DIV,
    mutableMapOf("class" to "o4c-widget $widgetType", "data-id" to instanceId, "data-type" to widgetType)
  ).html
}
