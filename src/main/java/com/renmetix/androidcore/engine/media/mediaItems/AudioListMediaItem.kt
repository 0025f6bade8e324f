/*
 * Renders a list of audio tracks as one custom player made of three parts: an audio element, a
 * control block and a list of track entries, all tied together by one random player id. Tracks are
 * parsed lazily from the item's data. Tracks detected as M4A become links to a cached file for the
 * article. Other tracks become clickable entries carrying a proxied link. The first such entry is
 * the active track, and its link and title seed the player.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import android.net.Uri
import com.renmetix.androidcore.android.pathExtension
import com.renmetix.androidcore.engine.article.WebViewURLScheme
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.engine.proxifyMediaItemLinkIfNeeded
import com.renmetix.androidcore.json.valueAt
import java.util.UUID

class AudioListMediaItem : MediaItem {
    /**
     * Computed once, on first access. It is null when the "data" value is not obtained as a list.
     * Entries with no title or url are dropped, while mimeType is optional.
     */
    val tracks by lazy {
        val tracks = valueAt(data, "data").cast(List::class.java, true) as? List<Map<String, Any>> ?: return@lazy null
        tracks.mapNotNull { objectData ->
            val title = valueAt(objectData, "title").cast(String::class.java, true) ?: return@mapNotNull null
            val url = valueAt(objectData, "url").cast(String::class.java, true) ?: return@mapNotNull null
            val mimeType = valueAt(objectData, "mimeType").cast(String::class.java, true)
            AudioTrack(title = title, url = url, mimeType = mimeType)
        }
    }

    data class AudioTrack(val title: String, val url: String, val mimeType: String?) {
        fun getPlayableLink(context: Context) = url.proxifyMediaItemLinkIfNeeded(context)
    }

    constructor(data: Map<String, Any?>, type: MediaItemType, articleId: Long) : super(data, type)

    override fun generateHtml(articleContext: ArticleContext): String? {
        val tracks = tracks
        // Null and empty track lists both produce no HTML, so nothing is rendered for this item.
        if (tracks.isNullOrEmpty()) {
            return null
        }

        var mainPlayableLink: String? = null
        var mainPlayableTitle: String? = null

        // A fresh id per render links the audio element's id to the data-player attribute of the
        // control block and of each track entry. Two lists on one page therefore never share a
        // player.
        val playerID = UUID.randomUUID().toString()

        val audioListHTML = HtmlElement(Tag.DIV, elements = tracks.map { track ->
            if (track.mimeType in listOf("audio/m4a", "audio/mp4") || track.url.pathExtension() == "m4a") {
                val uriEncodeURL = Uri.encode(track.url)
                val fileLink = WebViewURLScheme.cachedFileLink(uriEncodeURL, "m4a", articleContext.article.id.toString())
                HtmlElement(Tag.ANCHOR, mutableMapOf("class" to "audio-track-m4a m4a", "href" to fileLink), track.title)
            } else {
                val playableLink = track.getPlayableLink(articleContext)
                val playableTitle = track.title
                val className: String
                // The first non-M4A track in list order becomes the main track and is marked
                // active. For example, with tracks [a.m4a, b.mp3, c.mp3], b is main and c is a
                // plain entry.
                if (mainPlayableTitle == null) {
                    mainPlayableLink = playableLink
                    mainPlayableTitle = playableTitle
                    className = "clickable audio-track active"
                }
                else {
                    className = "clickable audio-track"
                }
                HtmlElement(Tag.DIV, mutableMapOf("class" to className, "data-link" to playableLink, "data-player" to playerID), mutableListOf(HtmlElement(Tag.SPAN, playableTitle)))
            }
        }.toMutableList())

        // If every track is M4A, no main link is set. The source then gets an empty src, the
        // control block gets a null data-link, and the title falls back to "Audio".
        val playerHTML = HtmlElement(Tag.AUDIO, mutableMapOf("id" to playerID), mutableListOf(
            HtmlElement(Tag.SOURCE).apply { setAttribute("src", mainPlayableLink ?: "") }
        ))

        val playerTitleElement = HtmlElement(Tag.DIV, mutableMapOf("class" to "title-time-container"), mutableListOf(
            HtmlElement(Tag.SPAN, mainPlayableTitle ?: "Audio").apply { setAttribute("class", "title") },
            HtmlElement(Tag.DIV, mutableMapOf("class" to "time-container"), mutableListOf(
                HtmlElement(Tag.SPAN).apply { setAttribute("class", "time-current") },
                HtmlElement(Tag.SPAN).apply { setAttribute("class", "time-total") }
            ))
        ))

        val playerTimeline = HtmlElement(Tag.DIV, mutableMapOf("class" to "timeline"), mutableListOf(
            HtmlElement(Tag.DIV).apply { setAttribute("class", "playhead") }
        ))

        val playerElement = HtmlElement(Tag.DIV, mutableMapOf("class" to "audio-player", "data-link" to mainPlayableLink, "data-player" to playerID), mutableListOf(
            HtmlElement(Tag.DIV).apply { setAttribute("class", "clickable playbutton") },
            HtmlElement(Tag.DIV, mutableMapOf("class" to "data-container"), mutableListOf(
                playerTitleElement,
                playerTimeline
            ))
        ))

        // Children are appended in this order: the audio element first, then the controls, then
        // the track list.
        val html = HtmlElement(Tag.DIV, mutableMapOf("class" to "audiolist-container"), mutableListOf(
            playerHTML,
            playerElement,
            audioListHTML
        ))

        return html.html
    }
}
