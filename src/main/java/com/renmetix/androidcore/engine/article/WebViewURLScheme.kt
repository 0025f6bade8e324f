package com.renmetix.androidcore.engine.article

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType

enum class WebViewURLScheme(val code: String) {
    CACHED_IMAGE_SCHEME("o4c-cached-image"),
    CACHED_FILE_SCHEME("o4c-cached-file"),
    SHOW_IMAGE_SCHEME("o4c-show-image"),
    ICON_SCHEME("o4c-icon"),
    HTML_RESOURCE("o4c-html-resource"),
    EXTERNAL_URL_SCHEME("o4c-external-link"),
    ADD_TOKEN_PARAMS("o4c-add-token-params"),
    LOCAL_CONTENT_URI("o4c-local-content-uri"),
    ACTION("o4c-action"),
    EXTERNAL_MEDIA("o4c-external-media");

    companion object {
        /**
         * Only the bare scheme string matches, so passing a whole link returns null.
         */
        fun fromCode(code: String): WebViewURLScheme? {
            return values().find { it.code == code }
        }

        fun cachedFileLink(encodedLink: String, pathExtension: String, title: String? = "temp", filename: String? = null): String {
            var link = "${CACHED_FILE_SCHEME.code}://?url=$encodedLink&extension=$pathExtension&title=$title"
            if (filename != null) {
                link += "&filename=$filename"
            }
            return link
        }

        fun showImageLink(encodedLink: String): String {
            return "${SHOW_IMAGE_SCHEME.code}://?url=$encodedLink"
        }

        fun cachedImageLink(encodedLink: String, originalWidth: Int, originalHeight: Int): String {
            return "${CACHED_IMAGE_SCHEME.code}://?url=$encodedLink&originalWidth=$originalWidth&originalHeight=$originalHeight"
        }

        fun htmlResourceLink(name: String): String {
            return "${HTML_RESOURCE.code}://?name=$name"
        }

        fun externalUrlLink(url: String): String {
            return "${EXTERNAL_URL_SCHEME.code}://?url=$url"
        }

        fun localContentUri(uri: String): String {
            return "${LOCAL_CONTENT_URI.code}://?uri=$uri"
        }

        fun actionLink(webViewAction: WebViewAction, id: String): String {
            return "${ACTION.code}://?type=${webViewAction.code}&id=$id"
        }

        /**
         * The media type is written through its code property, not its enum name.
         */
        fun externalMediaLink(url: String, mediaType: MediaItemType): String {
            return "${EXTERNAL_MEDIA.code}://?url=$url&type=${mediaType.code}"
        }

        fun iconLink(iconName: String): String {
            return "${ICON_SCHEME.code}://?name=$iconName"
        }
    }
}
