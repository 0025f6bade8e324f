/*
 * Holds the state of a magazine-style article detail screen: a paged list of article contexts from
 * the parent channel, a page style read from the "style" param, and the nav bar config published
 * when the screen becomes visible. Call initDataSource before observing pages. If the article's
 * parent is not a ChannelContext, it returns early and pages stays null. When lastActiveContext is
 * set, it becomes the starting article for a rebuilt data source.
 */
package com.renmetix.androidcore.content.article.detailmagazine

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.article.detailmagazine.datasource.ArticleDetailDataSourceFactory
import com.renmetix.androidcore.engine.article.ArticleDetailPageStyle
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.database.models.SystemChannelType
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItemType
import com.renmetix.androidcore.json.valueAt

class ArticleDetailMagazineViewModel(
    val context: ArticleContext,
    private val params: Map<String, Any?>?) : KtxViewModel() {

    var pages: LiveData<PagedList<ArticleContext>>? = null

    private var dataSourceFactory: ArticleDetailDataSourceFactory? = null

    var lastActiveContext: ArticleContext? = null

    val style = ArticleDetailPageStyle(context, params?.valueAt("style")?.cast())

    fun initDataSource() {
        // With no channel parent there is nothing to page through, so the method returns and pages
        // is left null.
        val channelContext: ChannelContext = context.parent as? ChannelContext ?: return

        // Starts from lastActiveContext when set, so a rebuilt source resumes at the last shown
        // article instead of the one the screen opened with.
        dataSourceFactory = ArticleDetailDataSourceFactory(
            lastActiveContext ?: context,
            channelContext,
            viewModelScope
        )

        // Loads five items per page and prefetches when two unseen items remain. It keeps at most
        // 25 items (five pages) in memory. Placeholders are off, so the list holds only loaded
        // items.
        val pagedListConfig = Config(
            pageSize = 5,
            prefetchDistance = 2,
            enablePlaceholders = false,
            maxSize = 5 * 5
        )

        pages = dataSourceFactory!!.toLiveData(pagedListConfig)
    }

    override fun becameVisible() {
        // The title is chosen in order: the "title" param, then the parent channel's title, then
        // the article's title, then titleForDetailPage.
        var navBarConfig = style.createNavBarConfig(
            (params?.valueAt("title")?.cast() ?: (context.parent as? ChannelContext)?.title) ?: (context.title ?: context.titleForDetailPage)
        )

        // The bookmarks button is added only outside the bookmarks channel and only if the article
        // allows the bookmark toolbar item.
        if ((context.parent as? ChannelContext)?.channel?.category != SystemChannelType.BOOKMARKS.type && context.toolBarItemIsAllowed(
                ArticleToolBarItemType.BOOKMARK)) {
            navBarConfig = navBarConfig.copy(buttons =
                navBarConfig.buttons + BarButton.ActionIconMenuItem(Icon.BOOKMARKS, title = "bookmarks", clickHandler = { view ->
                    context.contentNavigation.openBookmarks(view, context)
                })
            )
        }

        _navBarConfigLiveData assign navBarConfig
        context.appModel.hideTabBar()
    }
}
