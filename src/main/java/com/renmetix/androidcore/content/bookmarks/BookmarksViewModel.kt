/*
 * Backs a bookmarks list for one channel, where a search term drives which articles are listed.
 * The term comes from a SearchView listener, debounced while typing and immediate on submit. cells
 * uses switchMap to rebuild a paged list from either the channel's full article source or a search
 * source each time the term changes. Swiping a row removes that article's bookmark on an IO
 * coroutine, remembers its context and fires a snackbar event so that undoDeleteBookmark can add
 * it back.
 */
package com.renmetix.androidcore.content.bookmarks

import android.graphics.Color

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.SingleLiveEvent
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.feature.BookmarksConfiguration
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.SwipeActionHandler
import com.renmetix.androidcore.grid.article.ArticleListRowCellItem
import com.renmetix.androidcore.grid.styling.BookmarksGridStyle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookmarksViewModel(private val context: ChannelContext, val style: BookmarksGridStyle): KtxViewModel() {

    val searchText = MutableLiveData<String>()
    val showSnackbarEvent = SingleLiveEvent<Any>()

    val onQueryTextListener: SearchView.OnQueryTextListener by lazy {
        object: SearchView.OnQueryTextListener {
            /**
             * Submitting skips the debounce and applies the query at once; returning false leaves
             * the SearchView's default handling in place.
             */
            override fun onQueryTextSubmit(query: String) = false.also {
                searchText assign query
            }

            override fun onQueryTextChange(newText: String) = false.also {
                // debounce the text
                textChangeJob?.cancel()
                // Each keystroke cancels the pending job, so only text left unchanged for 250 ms
                // is applied; typing "abc" quickly assigns only "abc". viewModelScope cancels the
                // job when the model is cleared.
                textChangeJob = viewModelScope.launch {
                    delay(250)
                    searchText assign newText
                }
            }
        }
    }
    internal var textChangeJob: Job? = null

    private val database get() = context.database

    /**
     * A null or blank term gives the unfiltered channel list; otherwise the term is wrapped in %
     * wildcards, so "news" becomes "%news%".
     */
    val cells: LiveData<PagedList<CellItem>> = searchText.switchMap { term ->
        (if (term.isNullOrBlank()) database.articleDao().getChannelArticlesAndRelationsDataSource(
            context.channel.id,
            context.channel.category
        )
        else database.articleDao().searchChannelArticlesDataSource(
            context.channel.id,
            context.channel.category,
            "%$term%"
        ))
            .map<CellItem> {
                // Every row gets its own ArticleContext built under the channel context.
                val articleContext = ArticleContext.create(it, context)
                articleContext.createCellItem(style)
            }
            .toLiveData(pageSize = 50)
    }

    /**
     * This init block runs after cells is initialized, so the assignment to searchText reaches the
     * switchMap and the first page loads. Calling becameVisible sets the nav bar on creation.
     */
    init {
        becameVisible()
        // to ensure cells get populated right away, assign an initial value
        // to the observed property searchText
        searchText assign null
    }

    /**
     * The swiped row is looked up by adapter position in the current paged list. Nothing happens
     * if the list is unset, the entry is a null placeholder, or the cell is not an article row.
     */
    val swipeHandler = SwipeActionHandler(Icon.TRASH, context.root.platform.applicationContext,
        backgroundColor = Color.RED,
        onSwipedCallback = { viewHolder, _ ->
            cells.value?.get(viewHolder.adapterPosition)?.let { cell->
                val articleContext = (cell as? ArticleListRowCellItem)?.context
                if (articleContext != null) {
                    // Only the most recent deletion is kept for undo.
                    deletedArticleContext = articleContext
                    deleteBookmark(articleContext)
                    showSnackbarEvent.call()
                }
            }
        }
    )

    private fun deleteBookmark(articleContext: ArticleContext) {
        // GlobalScope is not tied to this view model, so the removal continues after the screen is
        // closed.
        GlobalScope.launch(Dispatchers.IO) {
            BookmarksConfiguration(context.remoteConfig, articleContext).remove()
        }
    }

    private var deletedArticleContext: ArticleContext? = null

    fun undoDeleteBookmark() {
        // Does nothing if no row has been swiped yet.
        deletedArticleContext?.let {articleContext ->
            GlobalScope.launch(Dispatchers.IO) {
                BookmarksConfiguration(context.remoteConfig, articleContext).add()
            }
        }
    }

    override fun becameVisible() {
        _navBarConfigLiveData assign style.createNavBarConfig(
            title = context.localize.translate(TranslationKey.BOOKMARKS_TITLE))
        // hide the tab bar
        context.appModel.hideTabBar()
    }

    override fun dismissed() {
        KeyboardHelper(context.coreLiveData).hideSoftwareKeyboard()
    }
}
