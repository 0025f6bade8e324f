/*
 * Turns the latest-comment rows stored in the local database into grid cells for the reactions
 * screen, and tracks the refreshing and empty-screen flags around them. The cells stream runs
 * again whenever the stored comment list changes, looking up each comment's article off the main
 * thread. Both refresh and becameVisible launch a network refresh through the client. The
 * refreshed flag set by that refresh is what lets an empty list show the empty screen.
 */
package com.renmetix.androidcore.content.reactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.comments.CommentsGridStyle
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.articleinfo.comments.latest.LatestCommentsClient
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.grid.reaction.LatestCommentCellItem
import com.renmetix.androidcore.json.valueAt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LatestReactionsViewModel(
    private val context: Context,
    private val params: Map<String, Any?>?
) : KtxViewModel() {
    /**
     * Stays false until a refresh attempt has finished, whether it succeeded or threw. Until then
     * an empty cell list is treated as not yet loaded rather than empty.
     */
    private var refreshed = false

    val client: LatestCommentsClient by lazy {
        LatestCommentsClient.create(
            context.root.platform.platformServices,
            context.root.platform.applicationContext
        )
    }

    val style = CommentsGridStyle(context, params?.valueAt("style")?.cast(Map::class.java, true) as Map<String, Any>?)

    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    val cells: LiveData<List<LatestCommentCellItem>> = context.database
        .latestCommentDao()
        .getLatestCommentsLive()
        .switchMap { comments ->
            liveData {
                // Article lookups run on the IO dispatcher. A comment whose article row is not
                // found maps to null and is dropped, so three comments with one missing article
                // give two cells.
                val items = withContext(Dispatchers.IO) {
                    // on IO thread!
                    comments.mapNotNull { comment ->
                        context.database
                            .articleDao()
                            .getArticle(
                                comment.latestComment.articleId,
                                comment.latestComment.channelId,
                                comment.latestComment.channelCategory
                            )
                            ?.let { article ->
                                LatestCommentCellItem(
                                    ArticleContext.create(article, context),
                                    comment,
                                    params
                                )
                            }
                    }
                }

                emit(items)
                // The empty screen is shown only after a refresh, and only when no comment
                // produced a cell.
                _showEmptyScreen assign (refreshed && items.isEmpty())
            }
        }

    private val _showEmptyScreen = MutableLiveData(false)
    val showEmptyScreen: LiveData<Boolean> = _showEmptyScreen

    fun refresh() {
        _isRefreshing assign true
        refreshContent()
    }

    private fun refreshContent(): Job {
        return viewModelScope.launch(viewModelScope.coroutineContext) {
            try {
                // Refresh failures are swallowed, so the steps below still run and the refreshing
                // indicator always clears.
                client.refresh()
            } catch (_: Throwable) {

            }
            refreshed = true
            // Recomputes the empty flag from the cells already emitted, because a refresh that
            // leaves the database unchanged does not rerun the cells block. If nothing has been
            // emitted yet, the flag is left as it was.
            cells.value?.let { _showEmptyScreen assign it.isEmpty() }
            _isRefreshing assign false
        }
    }

    // KtxViewModel Overrides
    override val pageViewEventPageType: PageViewEventPageType? = PageViewEventPageType.REACTIONS

    override fun becameVisible() {
        // The nav bar, the tab bar and the page-view event are set up on the first visibility
        // only. Later calls just refresh the content.
        if (!hasBecomeVisible) {
            hasBecomeVisible = true

            _navBarConfigLiveData assign style.createNavBarConfig(
                params?.valueAt("title")?.cast(String::class.java)
                    ?: context.localize.translate(TranslationKey.LATEST_REACTIONS_TITLE),
                hideBackButton = true
            )
            if (context.rendererShouldHideTabBar) {
                context.appModel.hideTabBar()
            } else {
                context.appModel.showTabBar()
            }

            viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                addPageViewEvent(context.analytics)
            }
        }

        // Runs on every visibility without setting isRefreshing, so no refreshing indicator is
        // shown for this refresh.
        refreshContent()
    }
}
