/*
 * Base class for article media items, holding the raw map and its type, with flags such as id,
 * locality and featured derived from that map. itemsFromJson parses a JSON array with Moshi into
 * maps and passes each one to create. create looks up the "type" string through
 * MediaItemType.translate and dispatches to the matching subclass factory; items that fail are
 * dropped from the list. linkFromRawData builds item URLs from "url" or "link", urlParams and the
 * article id. coverWidth and coverHeight are chosen by the item's runtime subclass.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import android.net.Uri
import android.util.Log
import com.renmetix.androidcore.Constants
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt
import com.squareup.moshi.Types

/**
 * Represents sort of an abstract media item.
 */
open class MediaItem internal constructor(
    val data: Map<String, Any?>,
    val type: MediaItemType
) {

    /**
     * id and mimeType are computed once at construction, unlike the getter properties below, which
     * read data again on each access.
     */
    val id = data.valueAt("id").parseInt()
    val mimeType = data.valueAt("mimeType").cast<String>()

    val isLocal: Boolean
        get() = data.valueAt("isLocal").cast(Boolean::class.java, false) ?: false

    val isFeatured: Boolean
        get() = data.valueAt("featured").run {
            // Tries a Boolean first, then an integer, then the string "1", and stops at the first
            // step that gives a non-null result; for example, a value that parses to 2 is false
            // without reaching the string check.
            cast(Boolean::class.java, false) ?: parseInt()?.let { it == 1 } ?: (cast<String>() == "1")
        }

    /**
     * @return `true` for items that have no 'id' and are not featured.
     */
    val isExpendable: Boolean get() = id == null && !isFeatured

    /**
     * null here; subclasses such as ImageMediaItem override it with their image link.
     */
    open val coverImageLink: String? get() = null

    /**
     * Only image, gallery and video items report a size; every other subclass gives null whatever
     * its data holds.
     */
    val coverWidth: Int?
        get() = when (this) {
            is ImageMediaItem -> width
            is GalleryMediaItem -> width
            is VideoMediaItem -> width
            else -> null
        }

    val coverHeight: Int?
        get() = when (this) {
            is ImageMediaItem -> height
            is GalleryMediaItem -> height
            is VideoMediaItem -> height
            else -> null
        }

    /**
     * Defaults to no HTML; subclasses that render themselves override these.
     */
    open fun generateHtml(articleContext: ArticleContext): String? = null
    open fun generateFeaturedHtml(articleContext: ArticleContext): String? = null

    companion object Factory {

        fun linkFromRawData(data: Map<String, Any?>, articleId: Long? = null): String? {
            // "url" wins over "link"; without either, null is returned.
            val link = (data.valueAt("url").cast<String>() ?: data.valueAt("link").cast<String>()) ?: return null
            val urlParams = data.valueAt("urlParams").cast<Map<String, Any>>()
            val isLocal = data.valueAt("isLocal").cast(Boolean::class.java, false) ?: false

            // Query parameters are only added to non-local urls.
            return if (!isLocal) {
                val builder = Uri.parse(link).buildUpon()
                urlParams?.forEach { (key, value) ->
                    if (value is String) builder.appendQueryParameter(key, value)
                    else error("Value type ${value::class.java.simpleName} cannot be added to url parameter list")
                }
                // The article id is appended after all urlParams.
                if (articleId != null) {
                    builder.appendQueryParameter(Constants.ARTICLE_ID_PARAM, articleId.toString())
                }
                builder.build().toString()
            } else {
                // Local links are returned unchanged, even when urlParams or articleId are given.
                link
            }
        }

        /**
         * Creates a list of [MediaItem]s from their raw json representation. */
        fun itemsFromJson(mediaJson: String, articleId: Long): List<MediaItem> {
            // Only the parse step sits inside runCatching: malformed JSON is logged and gives an
            // empty list, and a null parse result also becomes empty through orEmpty.
            return runCatching {
                val adapter = moshiSingleton.adapter<List<Map<String, Any>>>(
                    Types.newParameterizedType(
                        List::class.java,
                        rawJsonType
                    )
                )
                adapter.fromJson(mediaJson).orEmpty()
            }.onFailure {
                Log.w("MediaItem", "Error caught", it)
            }.getOrNull()?.mapNotNull { rawData ->
                create(rawData, articleId)
            } ?: emptyList()
        }

        /**
         * @return [MediaItem] built from its raw data.
         */
        fun create(data: Map<String, Any>, articleId: Long): MediaItem? {
            // An item without a string "type" is logged and skipped.
            val type = data.valueAt("type").cast<String>() ?: run {
                Log.w("Media", "❌ This mediaItem does not have a type:\n$data")
                return null
            }

            // The when is exhaustive over MediaItemType, so each new constant needs a branch here.
            // Tweet, widget, audio list and HTML items are built directly and never return null.
            // SoundCloud and link items do not receive the article id.
            MediaItemType.translate(type)?.let { type ->
                return when (type) {
                    MediaItemType.IMAGE -> ImageMediaItem.create(data, type, articleId)
                    MediaItemType.GALLERY -> GalleryMediaItem.create(data, type, articleId)
                    MediaItemType.VIDEO, MediaItemType.MP4A -> VideoMediaItem.create(data, type, articleId)
                    MediaItemType.YOUTUBE_VIDEO, MediaItemType.FACEBOOK_VIDEO, MediaItemType.VIMEO_VIDEO,
                    MediaItemType.QUADIA_VIDEO, MediaItemType.WISTA_VIDEO, MediaItemType.VIXY_VIDEO,
                    MediaItemType.QUMU_VIDEO, MediaItemType.OFFICE_365_VIDEO -> ExternalVideoMediaItem.create(data, type, articleId)
                    MediaItemType.BRIGHT_COVE_VIDEO -> BrightCoveVideoMediaItem.create(data, type, articleId)
                    MediaItemType.MS_STREAM_VIDEO -> MicrosoftStreamVideoMediaItem.create(data, type, articleId)
                    MediaItemType.ADDIN_VIMEO -> AddInVimeoMediaItem.create(data, type, articleId)
                    MediaItemType.SOUNDCLOUD -> SoundCloudMediaItem.create(data, type)
                    MediaItemType.EMBEDDED_TWEET -> EmbeddedTweetMediaItem(data, type)
                    MediaItemType.PDF -> PDFMediaItem.create(data, type, articleId)
                    MediaItemType.FILE_ATTACHMENT -> FileAttachmentMediaItem.create(data, type, articleId)
                    MediaItemType.WIDGET -> WidgetMediaItem(data, type, articleId)
                    MediaItemType.AUDIO -> AudioMediaItem.create(data, type, articleId)
                    MediaItemType.AUDIO_LIST -> AudioListMediaItem(data, type, articleId)
                    MediaItemType.FORM -> FormMediaItem.create(data, type, articleId)
                    MediaItemType.HTML -> HtmlMediaItem(data, type, articleId)
                    MediaItemType.LINK -> LinkMediaItem.create(data, type)
                }
            }

            // Reached only when translate returns null for an unknown type string.
            Log.w("Media", "❌ Found unsupported mediaItem type: '$type'")
            return null
        }
    }
}
