/*
 * Supplies a bound view with a paged list of profile cells for the people who liked an article,
 * plus loading and empty flags. Cells come from ArticleLikesDataSourceFactory, with each profile
 * wrapped as a BasicProfileCellItem; isLoading and listIsEmpty follow whichever data source the
 * factory currently publishes. refresh reloads the list only when the article's liked value
 * differs from the last one it saw. becameVisible appends the like button to the nav bar config
 * and hides the tab bar.
 */
package com.renmetix.androidcore.content.likes

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.articleinfo.likes.ArticleLikesDataSourceFactory
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.BasicProfileContext
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.peoplefinder.BasicProfileCellItem
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle
import com.renmetix.androidcore.json.valueAt

class ArticleLikesViewModel(
        private val context: ArticleContext,
        private val params: Map<String, Any>?
) : KtxViewModel() {
    private val likeButton by lazy { BarButton.ArticleLikeButton(context) }
    private val dataSourceFactory = ArticleLikesDataSourceFactory(context, viewModelScope)
    
    /**
     * Last liked value that refresh acted on; it starts null, so the first non-null liked value
     * triggers a reload.
     */
    private var _liked: Boolean? = null
    
    val liked = context.liked.distinctUntilChanged()
    
    val isLoading = dataSourceFactory.dataSourceLiveData.switchMap { dataSource ->
        dataSource.isLoading
    }
    
    val listIsEmpty = dataSourceFactory.dataSourceLiveData.switchMap { dataSource ->
        dataSource.isEmpty
    }

    /**
     * Pages of 25 with a first load hint of 100 and no placeholders, so the list holds only loaded
     * rows.
     */
    val cells: LiveData<PagedList<CellItem>> =
            dataSourceFactory.map { profile ->
                BasicProfileCellItem(BasicProfileContext(profile, context)) as CellItem
            }.toLiveData(
                    Config(pageSize = 25, enablePlaceholders = false, initialLoadSizeHint = 100)
            )
    
    
    
    fun refresh() {
        if (liked.value != _liked) {
            _liked = liked.value
            dataSourceFactory.dataSourceLiveData.value?.invalidate()
        }
    }
    
    override fun becameVisible() {
        assign(
                _navBarConfigLiveData, style.createNavBarConfig(context.title, false).let {
                    it.copy(buttons = it.buttons + listOf(likeButton))
                }
        )
        context.appModel.hideTabBar()
    }

    
    // ########
    // # View #
    // ########

    val style get() = ProfileGridStyle(context, params?.valueAt("style")?.cast(Map::class.java, true) as Map<String, Any?>?)
}
