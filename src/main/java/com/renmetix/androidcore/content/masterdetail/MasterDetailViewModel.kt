/*
 * Drives the master list of a master-detail screen on top of the magazine grid and tracks which
 * article is selected. On tablets, article rows get onClick as their handler. A click goes through
 * selectContext, which publishes the article in selectedArticleContext and marks the matching row
 * as activated. firstContext derives the first article among the current cells and can select it
 * once.
 */
package com.renmetix.androidcore.content.masterdetail

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.content.magazine.MagazineViewModel
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.models.ArticleSourceTagsProfile
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.grid.article.ArticleListRowCellItem
import com.renmetix.androidcore.grid.styling.MagazineGridStyle
import com.renmetix.androidcore.grid.styling.MasterDetailMasterGridStyle
import com.renmetix.androidcore.json.valueAt

class MasterDetailViewModel(
    context: ChannelContext, params: Map<String, Any>?
) : MagazineViewModel(context, params) {

    /**
     * Read once from the boolean resource at construction, so clickHandler is fixed for the life
     * of this model.
     */
    val isTablet = context.root.platform.applicationContext.resources.getBoolean(R.bool.isTablet)
    private val _selectedArticleContext = MutableLiveData<ArticleContext?>(null)
    val selectedArticleContext: LiveData<ArticleContext?> = _selectedArticleContext

    // Rows only select an article in place on tablets, where master and detail are shown together
    private val clickHandler = if (isTablet) (::onClick) else null

    override val style: MagazineGridStyle =
        MasterDetailMasterGridStyle(context, params)

    /**
     * Built on first access. The cast throws if style is not a NavigationControlStyle. A String
     * "title" param overrides the channel title.
     */
    override val navBarConfig by lazy {
        (style as NavigationControlStyle).createNavBarConfig(
            title = params?.let { params -> params.valueAt("title")?.cast<String>() }
                ?: context.title,
            hideBackButton = true
        )
    }

    /**
     * Recomputed on each cells change, and null when no cell holds an ArticleContext.
     * Auto-selection happens at most once, because firstContextSelected is set before
     * selectContext and is not cleared here.
     */
    val firstContext: LiveData<Context?> = cells.map { cellItems ->
        val firstArticleCell =
            cellItems.firstOrNull() { cellItem -> cellItem.context is ArticleContext }
        val firstContext = firstArticleCell?.context
        if (!this.firstContextSelected && this.autoSelectFirstRow && firstContext != null) {
            this.firstContextSelected = true
            selectContext(firstContext)
        }

        firstContext
    }

    override val pageViewEventPageType = PageViewEventPageType.ARTICLE_LIST

    val autoSelectFirstRow = false
    var firstContextSelected = false

    internal fun onClick(view: View, articleContext: Context) {
        selectContext(articleContext)
    }

    /**
     * Copies this channel's tab-bar flag onto the chosen context, then casts it, which throws for
     * anything but an ArticleContext. Each row is activated only if its context equals the chosen
     * one, so an earlier highlight is cleared. If cells has no value yet, no row changes.
     */
    private fun selectContext(articleContext: Context) {
        articleContext.rendererShouldHideTabBar = this.context.rendererShouldHideTabBar

        _selectedArticleContext.assign(articleContext as ArticleContext)
        cells.value?.forEach { cellItem ->
            (cellItem as? ArticleListRowCellItem)?.isActivated?.assign(cellItem.context == articleContext)

        }
    }

    /**
     * On phones clickHandler is null, so rows built here carry no select handler.
     */
    override fun createArticleContextCellItem(
        articleSourceTagsProfile: ArticleSourceTagsProfile, style: Style
    ) = ArticleContext.create(articleSourceTagsProfile, this.context).createCellItem(
        style, null, clickHandler
    )
}
