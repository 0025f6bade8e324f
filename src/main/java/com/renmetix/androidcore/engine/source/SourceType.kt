package com.renmetix.androidcore.engine.source

/**
 * The source type of a post.
 */
enum class SourceType(val code: String) {
    NORMAL("normal"),

    /**
     * Used for posts imported from Twitter.
     */
    TWEET("tweet"),

    /**
     * Used for posts imported from Instagram.
     */
    INSTAGRAM("instagram"),

    REPORTER("reporter"),

    /**
     * Used for posts imported from Facebook posts.
     */
    FACEBOOK_POST("facebookPost"),

    /**
     * Used for posts imported from Facebook ads.
     */
    FACEBOOK_AD("facebookAd"),

    /**
     * Used for posts imported from LinkedIn.
     */
    LINKED_IN("linkedIn"),

    /**
     * Used for posts imported from Yammer.
     */
    YAMMER_POST("yammerPost"),

    /**
     * Used for posts that are YouTube videos.
     */
    YOUTUBE("youtube"),

    /**
     * Used for posts that are Flickr images.
     */
    FLICKR("flickr"),

    /**
     * Used for posts that are agenda posts.
     */
    AGENDA("agenda");

    /**
     * The associated icon's name, if any.
     */
    val iconName: String?
        get() =
        when (this) {
            // Only the listed imported sources have an icon. NORMAL, REPORTER, FLICKR and AGENDA
            // fall through to null.
            TWEET -> "icon_twitter"
            YOUTUBE -> "icon_youtube"
            LINKED_IN -> "icon_linkedin"
            INSTAGRAM -> "icon_instagram"
            // Both Facebook source types share one icon.
            FACEBOOK_POST, FACEBOOK_AD -> "icon_facebook"
            YAMMER_POST -> "icon_yammer"
            else -> null
        }

    companion object {
        /**
         * Retrieves the [SourceType] associated with the given [code], if any.
         */
        fun fromCode(code: String): SourceType? = values().find {
            // Codes are camel case and are compared exactly, so "FacebookPost" finds nothing and
            // returns null.
            it.code == code
        }
    }
}
