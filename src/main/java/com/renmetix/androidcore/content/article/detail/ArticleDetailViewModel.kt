/*
 * Backs an article detail screen by building a page style from the params map, re-rendering its
 * HTML template whenever the article content or profile checksum changes, and assembling the
 * bottom toolbar and navigation bar. When the screen becomes visible, it configures the nav bar,
 * shows or hides the tab bar, marks article notifications as read and logs a page view, then
 * records the time it appeared. onFragmentPause uses and clears that time to log an article-view
 * event, so each visible period reports at most once. Creating the view model marks the article as
 * read.
 */
package com.renmetix.androidcore.content.article.detail

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.analytics.PageViewContentType
import com.renmetix.androidcore.engine.analytics.PageViewEventData
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.article.ArticleDetailMagazineToolbarStyle
import com.renmetix.androidcore.engine.article.ArticleDetailOptInModel
import com.renmetix.androidcore.engine.article.ArticleDetailPageStyle
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.database.models.SystemChannelType
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItem
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItemType
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date

class ArticleDetailViewModel(
    val context: ArticleContext,
    private val params: Map<String, Any?>?
) : KtxViewModel() {

    /**
     * The style map comes from the "style" entry in params; null is passed when params or that
     * entry is absent.
     */
    val style = ArticleDetailPageStyle(context, params?.valueAt("style")?.cast(Map::class.java, true) as Map<String, Any>?)

    val isRefreshing =
        context.appModel.isRefreshing.map { it }
    val isLoading: ObservableBoolean = context.appModel.showGlobalLoadingState

    /**
     * Lazy because the source callbacks write to html itself. Each distinct checksum change
     * re-renders the whole template, and repeated equal checksums are skipped. The profile source
     * is only added when the context provides a profile checksum.
     */
    val html: MediatorLiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            addSource(context.contentChecksum.distinctUntilChanged()) { html.assign(style.renderHtmlTemplate()) }
            context.profileBasicInfoChecksum?.distinctUntilChanged()?.let {
                addSource(it) { html.assign(style.renderHtmlTemplate()) }
            }
        }
    }

    val bottomBarStyle = ArticleDetailMagazineToolbarStyle(context)

    var nestedScrollPos = 0
    var webViewScrollPosition: Int? = null

    /**
     * A getter, so each access builds a new opt-in model; it is null when the style does not show
     * the opt-in box.
     */
    val consentModel: ArticleDetailOptInModel? get() = when {
        style.shouldShowOptInBox -> ArticleDetailOptInModel(context, style)
        else -> null
    }

    private val bottomBarItemsLeft: List<ArticleToolBarItem> =
        context.allowedBarButtonItems(style.bottomBarLeftItemTypes)
    private val bottomBarItemsRight: List<ArticleToolBarItem> =
        context.allowedBarButtonItems(style.bottomBarRightItemTypes)
    val bottomBarItems = Pair(bottomBarItemsLeft, bottomBarItemsRight)

    /**
     * The bar shows only if the style allows it and either side has an item, e.g. 0 left and 2
     * right still shows it.
     */
    val showBottomBar =
        !style.hideToolBar && (bottomBarItemsLeft.size + bottomBarItemsRight.size) > 0

    /**
     * Any failure of the full refresh is caught and discarded by runCatching; the returned Job
     * lets callers wait for or cancel it.
     */
    fun refresh(): Job = viewModelScope.launch(Dispatchers.IO) {
        runCatching {
            context.appModel.initiateFullRefresh()
        }
    }

    private var appearedDate: Date? = null
    fun onFragmentPause() {
        // The date is read and cleared before launching, so a second pause without becameVisible
        // in between logs nothing. The event runs in GlobalScope, not viewModelScope, so clearing
        // the view model does not cancel it.
        val appeared = appearedDate
        appearedDate = null
        GlobalScope.launch {
            appeared?.let {
                context.analytics.add(
                    AnalyticsEvent.articleView(context.article, it)
                )
            }
        }
    }

    override val pageViewEventPageType: PageViewEventPageType = PageViewEventPageType.ARTICLE_DETAIL

    override val pageViewEventData: PageViewEventData = PageViewEventData(
        PageViewContentType.ARTICLE,
        context.article.id.toString()
    )

    init {
        context.markAsRead()
    }

    override fun becameVisible() {
        // Only a parsed true hides the nav bar; a missing param or params map counts as false.
        val hideNavBar = params
            ?.valueAt("hideNavBar")
            ?.parseBoolean() == true

        if (!hideNavBar) {
            // Title precedence is the explicit "title" param, then the parent channel's title,
            // then context.title, then titleForDetailPage.
            val title = params?.valueAt("title")?.cast(String::class.java, true) ?: (
                context.parent as? ChannelContext
            )?.title ?: context.title ?: context.titleForDetailPage

            val collapsibleNavBar: Boolean =
                params?.valueAt("collapsibleNavBar")?.parseBoolean() ?: false
            val inMasterDetailView = params?.valueAt("inMasterDetailView")?.parseBoolean() ?: false
            var navBarConfig = style.createNavBarConfig(
                title,
                collapsibleNavBar,
                inMasterDetailView = inMasterDetailView,
            )

            // Offer a bookmarks shortcut unless we are already inside the bookmarks channel
            val channel = (context.parent as? ChannelContext)?.channel
            // With no parent channel, channel is null, so the category check passes and only
            // toolBarItemIsAllowed decides.
            val addButton = channel?.category != SystemChannelType.BOOKMARKS.type
                    && context.toolBarItemIsAllowed(ArticleToolBarItemType.BOOKMARK)
            if (addButton) {
                val bookmarkButton = BarButton.ActionIconMenuItem(
                    Icon.BOOKMARKS,
                    null,
                    "bookmarks",
                    { v: View -> context.contentNavigation.openBookmarks(v, context) }
                )
                // The bookmark button is appended after the buttons the style already configured.
                navBarConfig = navBarConfig.copy(
                    buttons = navBarConfig.buttons + bookmarkButton
                )
            }
            _navBarConfigLiveData.assign(navBarConfig)
        }

        if (context.rendererShouldHideTabBar)
            context.appModel.hideTabBar()
        else context.appModel.showTabBar()

        // Runs on the IO dispatcher. Notifications are marked read only when the notification
        // center is enabled, while the page view is always added.
        viewModelScope.launch(context = viewModelScope.coroutineContext + Dispatchers.IO) {
            if (context.remoteConfig.notificationCenter.isEnabled) {
                context.appModel.notificationCenterClient
                    .markArticleNotificationsForArticleAsRead(context.article.id)
            }
            addPageViewEvent(context.analytics)
        }

        // Set last; onFragmentPause consumes this timestamp as the article's appearance time.
        appearedDate = Date()
    }

}
