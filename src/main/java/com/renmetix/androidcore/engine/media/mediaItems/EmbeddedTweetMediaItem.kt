/*
 * Renders an embedded tweet as a blockquote holding the stored content, followed by a script tag
 * that loads the embed script named in remote config. If either the content or the script URL is
 * missing, generateHtml returns null instead of partial markup.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.json.RawJson
import com.renmetix.androidcore.json.valueAt

class EmbeddedTweetMediaItem(data: RawJson, type: MediaItemType) : MediaItem(data, type) {

    val content: String?
        get() = data.valueAt("content").cast()

    override fun generateHtml(articleContext: ArticleContext): String? {
        val content = content ?: return null
        val twitterEmbedScript = articleContext.remoteConfig.media.twitterEmbedScript ?: return null
        // The twitter-tweet class and the lang value of en are fixed for every embed, whatever the
        // article's language.
        val bq = HtmlElement(Tag.BLOCKQUOTE,
            attributes = mutableMapOf("class" to "twitter-tweet", "lang" to "en"),
            content = content
        )
        val s = HtmlElement(Tag.SCRIPT, mutableMapOf(
            "async" to null,
            "src" to twitterEmbedScript,
            "charset" to "utf-8"
        ))

        return bq.html + "\n" + s.html
    }
}
