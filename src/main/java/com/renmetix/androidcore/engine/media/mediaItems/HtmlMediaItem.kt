/*
 * Passes raw HTML from the data's html key straight through as the item's output, and returns null
 * when that value is missing or empty.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.json.RawJson
import com.renmetix.androidcore.json.valueAt

class HtmlMediaItem(data: RawJson, type: MediaItemType, articleId: Long) : MediaItem(data, type) {

    private val html : String?
        get() {
            val h = data.valueAt("html").cast<String?>()
            return if (h?.isNotEmpty() == true) h else null
        }

    override fun generateHtml(articleContext: ArticleContext): String? =
        html
}
