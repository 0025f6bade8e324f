package com.renmetix.androidcore.content.agenda

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.toLiveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.content.magazine.TimelineBoundaryCallback
import com.renmetix.androidcore.engine.analytics.PageViewContentType
import com.renmetix.androidcore.engine.analytics.PageViewEventData
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.AgendaItemContext
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.agenda.AgendaCellItem
import com.renmetix.androidcore.grid.agenda.AgendaGrouping
import com.renmetix.androidcore.grid.agenda.AgendaStyle
import com.renmetix.androidcore.json.valueAt
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The disposable view model for the agenda item list screen, which displays a scrolling grid of agenda items.
 *
 * @property context The context within which this navigation will operate.
 * @property params Override parameters that were passed as part of the navigation request.
 *
 * @see AgendaItemsListViewModelFactory
 */
class AgendaItemsListViewModel
(
    private val context: ChannelContext,
    private val params: Map<String, Any?>?
) : KtxViewModel() {
    // The style for this agenda list
    val style = AgendaStyle(context, params?.valueAt("style")?.cast<Map<String, Any?>?>())

    /** True to automatically mark notifications corresponding to articles within this list as read. */
    private val autoMarkNotificationsAsRead by lazy {
        // An absent parameter, or one for which parseBoolean yields null, leaves auto-marking on.
        val value = params?.valueAt("autoMarkNotificationsAsRead")

        value?.parseBoolean() ?: true
    }

    // The latest item to be selected by a tap, or null if none are selected.
    private val _selectedArticleContext = MutableLiveData<ArticleContext?>(null)
    // Exposes the selected item.
    val selectedArticleContext = _selectedArticleContext as LiveData<ArticleContext?>

    // True while the list is still loading.
    private val _isLoading = MutableLiveData(true)
    // Exposes the loading state.
    val isLoading: LiveData<Boolean> = _isLoading
    // True if the list is currently refreshing, false if at rest.
    val isRefreshing = map(context.appModel.isRefreshing) { it }

    /** Whether this app is being displayed on a tablet device. */
    val isTablet = context.root.platform.applicationContext.resources.getBoolean(R.bool.isTablet)

    /** Handles a click on an article in this list (null for phones). */
    private val clickHandler = if (isTablet) this::onClick else null

    /**
     * The number of items in the cells [DataSource] (used for paging boundary notifications), recomputed on-demand.
     */
    suspend fun countDataSourceArticles() =
        context.database.articleDao().countChannelArticles(context.channel.id, context.channel.category)

    /**
     * Implements pagination of the article list as the user scrolls toward the end.
     */
    private val boundaryCallback = TimelineBoundaryCallback(context, this::countDataSourceArticles, viewModelScope)

    /** Paging configuration for pulling articles in from the local database into this list. */
    private val pagingConfig = Config(
        pageSize = 15, // Read 15 articles at a time
        prefetchDistance = 10, // Start loading more when 10 articles from the end of the list remain
        enablePlaceholders = false, // Use a simplistic list UI
        maxSize = 40 // Keep at most 40 articles in memory
    )

    /** A LiveData providing paged data from the Room DB. */
    val cells = context.database.articleDao().getChannelArticlesAndRelationsDataSource(
        context.channel.id,
        context.channel.category
    )
        .map { ArticleContext.create(it, context) }
        .mapByPage { batch ->
            // Translate objects into groups
            val groupedItems = batch.groupBy {
                // Items that are not agenda items, or have no start date, share the null key.
                // groupBy keeps keys in order of first appearance and pulls matching items
                // together. It runs per page, so a group spanning two pages is split and headed on
                // each.
                when (it) {
                    is AgendaItemContext -> {
                        val startDate = it.getStartDate()
                        if (startDate != null) {
                            // groupBy is a getter with no backing field, so the channel's GROUP_BY
                            // info is reread for every item. A channel value overrides the style's
                            // grouping.
                            when (groupBy) {
                                AgendaGrouping.MONTH -> {
                                    // Calendar.MONTH is zero-based, so January gives "0/" plus the
                                    // year. The key is only compared, never displayed.
                                    val calendar = Calendar.getInstance()
                                    calendar.time = startDate

                                    "${calendar.get(Calendar.MONTH)}/${calendar.get(Calendar.YEAR)}"
                                }
                                // Month and year are part of the key so that the same day number
                                // in different months stays in separate groups.
                                AgendaGrouping.DAY -> {
                                    val calendar = Calendar.getInstance()
                                    calendar.time = startDate

                                    "${calendar.get(Calendar.DAY_OF_MONTH)}/${calendar.get(Calendar.MONTH)}/${calendar.get(Calendar.YEAR)}"
                                }
                            }
                        } else
                            null
                    }
                    else -> null
                }
            }

            // A page has been loaded, so the list is no longer loading
            _isLoading.postValue(false)

            // Glue into a single list and return
            groupedItems.flatMap { (_, articles) ->
                val cellItems = ArrayList<CellItem>(articles.size)
                // A createCellItem result that is not a CellItem throws a ClassCastException here.
                articles.forEach { articleContext ->
                    cellItems.add(
                        articleContext.createCellItem(style, null, clickHandler) as CellItem
                    )
                }

                // Only the first cell of each group gets a header, including the null-key group.
                // groupBy never produces empty lists, but the header is skipped when that first
                // cell is not an AgendaCellItem.
                cellItems.firstOrNull()?.let {
                    if (it is AgendaCellItem)

                        it.setShowHeader(true)
                }

                cellItems
            }
        }
        .toLiveData(pagingConfig, boundaryCallback = boundaryCallback)

    /**
     * Handles a click on an article in this list (only used on tablets).
     *
     * @param view HACK: Unused placeholder for signature.
     * @param articleContext The article context that was selected.
     */
    @Suppress("UNUSED_PARAMETER")
    internal fun onClick(view: View, articleContext: Context) {
        // The list's tab-bar setting is copied onto the selected context before it is published,
        // so its renderer behaves the same way.
        articleContext.rendererShouldHideTabBar = context.rendererShouldHideTabBar

        // Any context that is not an ArticleContext throws a ClassCastException here.
        _selectedArticleContext.assign(articleContext as ArticleContext)
    }

    /** The type of grouping that will be applied to this list. */
    private val groupBy get() =
        AgendaGrouping.fromCode(
            context.channel.getInfoProperty(ChannelInfoKey.GROUP_BY)?.cast<String>()
        ) ?: style.groupBy

    /** Initializes this view model. */
    init {
        // The same choice is repeated in becameVisible, so the tab bar is also restored on
        // returning to the foreground.
        if (context.rendererShouldHideTabBar)
            context.appModel.hideTabBar()
        else
            context.appModel.showTabBar()
    }

    /** Initiates a full refresh of the app data, ignoring any failure. */
    fun refresh() = viewModelScope.launch {
        // runCatching discards every Throwable, so the launched job always completes normally.
        runCatching {
            context.appModel.initiateFullRefresh()
        }
    }

    /** Called when this view moves from the background to the foreground. */
    override fun becameVisible() {
        // A "title" override parameter takes precedence over the context title. collapsibleNavBar
        // defaults to false.
        _navBarConfigLiveData assign with(style) {
            createNavBarConfig(
                params?.valueAt("title")?.cast<String?>() ?: context.title,
                params?.valueAt("collapsibleNavBar")?.parseBoolean() ?: false
            )
        }

        if (context.rendererShouldHideTabBar)
            context.appModel.hideTabBar()
        else
            context.appModel.showTabBar()

        // Mark the channel's notifications as read and log the page view on a background thread
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Notifications are marked only when the notification center is enabled and
            // autoMarkNotificationsAsRead holds. That flag defaults to true.
            if (context.remoteConfig.notificationCenter.isEnabled && autoMarkNotificationsAsRead)
                context.appModel.notificationCenterClient.markNewArticleNotificationsForChannelAsRead(
                    context.channel.id
                )

            // A page view is logged on every becameVisible call, not once per view model.
            addPageViewEvent(context.analytics)
        }
    }

    override val pageViewEventPageType = PageViewEventPageType.ARTICLE_LIST
    override val pageViewEventData = PageViewEventData(PageViewContentType.CHANNEL, context.channel.id.toString())
}
