/*
 * Base view model that exposes the navigation-bar configuration as read-only LiveData backed by a
 * mutable one, and tracks visibility through becameVisible and dismissed. Subclasses opt into a
 * page-view analytics event by overriding the page type and data.
 */
package com.renmetix.androidcore.android

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renmetix.androidcore.engine.analytics.Analytics
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.analytics.PageViewEvent
import com.renmetix.androidcore.engine.analytics.PageViewEventData
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.navbar.NavigationBarConfig

abstract class KtxViewModel : ViewModel() {

    /**
     * Subclasses push new configurations here, while observers use navBarConfigLiveData, which is
     * the same object typed as read-only.
     */
    val _navBarConfigLiveData = MutableLiveData<NavigationBarConfig>()
    val navBarConfigLiveData: LiveData<NavigationBarConfig> = _navBarConfigLiveData


    open fun becameVisible() {
        hasBecomeVisible = true
    }

    open fun dismissed() {
        hasBecomeVisible = false
    }

    /**
     * Set true by becameVisible and back to false by dismissed, so overrides of those should call
     * super to keep it in step.
     */
    protected var hasBecomeVisible = false

    protected open val pageViewEventData: PageViewEventData? = null
    protected open val pageViewEventPageType: PageViewEventPageType? = null

    /**
     * Does nothing while pageViewEventPageType is null; pageViewEventData may stay null and is
     * passed through as is.
     */
    protected open suspend fun addPageViewEvent(analytics: Analytics) {
        pageViewEventPageType?.let {
            val pageViewEvent = PageViewEvent(it, pageViewEventData)
            val event = AnalyticsEvent.pageViewEvent(pageViewEvent)
            analytics.add(event)
        }
    }
}
