/*
 * Holds a page type and optional content data and flattens them into a string-keyed map for a
 * "Page Viewed" event.
 */
package com.renmetix.androidcore.engine.analytics

/**
 * Represents a "Page Viewed" analytic event.
 */
data class PageViewEvent(
    val type: PageViewEventPageType,
    val data: PageViewEventData?,
) {
    /**
     * pageType is always set; contentId and contentType are added only when data exists, so INDEX
     * with null data gives just pageType "index".
     */
    fun getRawJson(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["pageType"] = type.type
        if (data != null) {
            map["contentId"] = data.contentId
            map["contentType"] = data.contentType.type
        }
        return map
    }
}
