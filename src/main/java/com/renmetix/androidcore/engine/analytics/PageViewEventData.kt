package com.renmetix.androidcore.engine.analytics

/**
 * An object containing the data for a "Page Viewed" analytic event, for use in
 * [PageViewEvent].
 */
data class PageViewEventData(val contentType: PageViewContentType, val contentId: String)
