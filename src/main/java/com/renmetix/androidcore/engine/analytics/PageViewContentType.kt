package com.renmetix.androidcore.engine.analytics

/**
 * The values that can be assigned to the contentType field when enqueueing a "Page Viewed" event.
 */
enum class PageViewContentType(val type: String) {
    /**
     * An Article content type page has been viewed.
     */
    ARTICLE("article"),

    /**
     * A Channel content type page has been viewed.
     */
    CHANNEL("channel"),

    /**
     * A Comment content type page has been viewed.
     */
    COMMENT("comment"),

    /**
     * A Plugin content type page has been viewed.
     */
    PLUGIN("plugin"),

    /**
     * A Web content type page has been viewed.
     */
    WEB("web"),

    /**
     * A Form content type page has been viewed.
     */
    FORM("form"),
}
