/*
 * Lists the media item kinds with their canonical codes and offers two lookups. fromCode matches a
 * canonical code exactly, while translate maps the raw type strings found in incoming data,
 * including image MIME types and aliases, onto the same kinds. The two vocabularies overlap only
 * in part: youTubeVideo is recognised only by fromCode and yt-video only by translate, so callers
 * must pick the lookup that fits where the string came from.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import android.util.Log

/**
 * code is the canonical identifier that fromCode compares against; for many entries it differs
 * from the raw strings that translate accepts.
 */
enum class MediaItemType(val code: String) {
    IMAGE("image"),
    GALLERY("gallery"),
    VIDEO("video"),
    YOUTUBE_VIDEO("youTubeVideo"),
    FACEBOOK_VIDEO("facebookVideo"),
    VIMEO_VIDEO("vimeoVideo"),
    QUADIA_VIDEO("quadiaVideo"),
    WISTA_VIDEO("wistaVideo"),
    QUMU_VIDEO("qumuVideo"),
    VIXY_VIDEO("vixyVideo"),
    BRIGHT_COVE_VIDEO("brightCoveVideo"),
    OFFICE_365_VIDEO("office365Video"),
    MP4A("mp4a"),
    SOUNDCLOUD("soundcloud"),
    EMBEDDED_TWEET("embeddedTweet"),
    PDF("pdf"),
    FILE_ATTACHMENT("file"),
    WIDGET("o4c-widget"),
    MS_STREAM_VIDEO("msStreamVideo"),
    ADDIN_VIMEO("addin-vimeo"),
    AUDIO("audio"),
    AUDIO_LIST("audioList"),
    FORM("form"),
    HTML("html"),
    LINK("link");

    companion object {
        /**
         * @param code The match code
         * @return the [MediaItemType] whose code is equals to`code`. `null` if no match
         */
        fun fromCode(code: String): MediaItemType? {
            // Scans every entry with a case-sensitive comparison, so fromCode("office365video")
            // returns null because the stored code is office365Video.
            return values().find { it.code == code }
        }

        /**
         * Maps a raw media type value to its [MediaItemType].
         *
         * @return the mapped type, `null` (with a warning logged) if the value is not supported
         */
        fun translate(value: String): MediaItemType? {
            // Matching is exact and case-sensitive, and several raw values can land on one type:
            // galery, slideshow and gallery all give GALLERY, and the four image MIME types plus
            // img all give IMAGE.
            return when (value) {
                "galery" -> GALLERY
                "slideshow" -> GALLERY

                "gallery" -> GALLERY

                "image/jpeg" -> IMAGE
                "image/jpg" -> IMAGE
                "image/png" -> IMAGE
                "image/gif" -> IMAGE
                "img" -> IMAGE

                "yt-video" -> YOUTUBE_VIDEO

                "msstream-video" -> MS_STREAM_VIDEO
                "quadia-video" -> QUADIA_VIDEO
                "wistia" -> WISTA_VIDEO
                "qumu-video" -> QUMU_VIDEO
                "vixy-video" -> VIXY_VIDEO
                "brightcove-protected-video", "brightcove-video" -> BRIGHT_COVE_VIDEO
                "facebook-video" -> FACEBOOK_VIDEO
                "vimeo-video" -> VIMEO_VIDEO
                "addin-vimeo" -> ADDIN_VIMEO
                "office365video" -> OFFICE_365_VIDEO

                "mp4-video", "video" -> VIDEO

                "mp4a" -> MP4A
                "audio" -> AUDIO
                "audio-list" -> AUDIO_LIST
                "soundcloud" -> SOUNDCLOUD

                "html", "script", "iframe" -> HTML

                "embedded-tweet" -> EMBEDDED_TWEET

                "link" -> LINK
                "pdf" -> PDF
                "file" -> FILE_ATTACHMENT

                "o4c-form" -> FORM
                "o4c-widget" -> WIDGET


                else -> {
                    // Any value not listed is logged under the Media tag and yields null rather
                    // than throwing, and canonical codes such as youTubeVideo also end up here.
                    Log.w("Media", "⚠️ Found not yet implemented mediaItem type: $value")
                    null
                }
            }
        }
    }
}
