/*
 * Renders a downloadable file as an anchor that points to a cached-file link. The factory builds
 * the item only when linkFromRawData, given the article id, yields a link. generateHtml
 * URI-encodes that link and passes it, with the article title and the stored filename, to
 * WebViewURLScheme.cachedFileLink. The anchor also gets a CSS class derived from the MIME type.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import android.net.Uri
import com.renmetix.androidcore.engine.article.WebViewURLScheme
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.json.RawJson
import com.renmetix.androidcore.json.valueAt

class FileAttachmentMediaItem(
    val link: String,
    data: RawJson,
    type: MediaItemType) : MediaItem(data, type) {

    /**
     * Prefers the label and falls back to the filename; the result is null when neither value is a
     * String.
     */
    val label: String?
        get() = data.valueAt("label").cast<String>() ?: data.valueAt("filename").cast()

    override fun generateHtml(articleContext: ArticleContext): String? {
        val href = WebViewURLScheme.cachedFileLink(Uri.encode(link),"pdf", articleContext.article.title, data.valueAt("filename").cast())

        val fileType = getFileType(data.valueAt("mimeType").cast())

        // A label goes through translateKey before use as anchor text; with no label or filename,
        // the text is the fixed English "Click to download".
        val el = HtmlElement(
            Tag.ANCHOR,
            attributes = mutableMapOf("class" to "media file $fileType", "href" to href),
            content = label?.let {
                    articleContext.localize.translateKey(it)
            } ?: "Click to download")

        return el.html
    }

    /**
     * Maps a MIME type to the class suffix. For example, application/msword gives "doc", so the
     * class becomes "media file doc". A null or unknown type falls back to "pdf".
     */
    private fun getFileType(mimeType: String?): String {
        mimeType ?: return "pdf"
        return when (mimeType) {
            "application/pdf" -> "pdf"
            "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.presentationml.slideshow" -> "powerpoint"
            "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> "doc"
            "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> "excel"
            else -> "pdf"
        }
    }

    companion object Factory {
        fun create(data: RawJson, type: MediaItemType, articleId: Long): FileAttachmentMediaItem? {
            return linkFromRawData(data, articleId)?.let {
                FileAttachmentMediaItem(it, data, type)
            }
        }
    }
}
