/*
 * Builds the paged article feed for a magazine-style channel screen and the state around it. Rows
 * come from a style-configured selector query or the channel's own article query, become cell
 * items, get styled and scheduled inserts mixed in by target index, and are published as a
 * LiveData PagedList driven by a boundary callback. Author ids seen on loaded pages are gathered
 * into shared sets and pushed through the profiles client. A schedule observer rebuilds inserts
 * and invalidates the data source when their data fingerprint changes, while the screen's
 * lifecycle hooks toggle the tab bar, mark notifications read, log page views and clear per-screen
 * state.
 */
package com.renmetix.androidcore.content.magazine

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.engine.analytics.PageViewContentType
import com.renmetix.androidcore.engine.analytics.PageViewEventData
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ArticleContextSelector
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.database.models.ArticleSourceTagsProfile
import com.renmetix.androidcore.engine.database.models.FilteredChannel
import com.renmetix.androidcore.engine.feature.ReporterConfiguration
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.article.ArticleCellItem
import com.renmetix.androidcore.grid.styling.MagazineGridStyle
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

open class MagazineViewModel(
    protected val context: ChannelContext,
    val params: Map<String, Any>?
) : KtxViewModel() {

    /**
     * Reads the optional "style" map from params, so a missing or null entry passes null to the
     * style.
     */
    @Suppress("UNCHECKED_CAST")
    open val style = MagazineGridStyle(
        context, params?.valueAt("style")?.cast(Map::class.java, true) as Map<String, Any>?
    )

    /**
     * Needs the style to be a NavigationControlStyle. The title falls back to the channel title
     * and collapsing defaults to off.
     */
    open val navBarConfig by lazy {
        val style = style as NavigationControlStyle
        val title = params?.valueAt("title")?.cast(String::class.java, true) ?: context.title
        val collapsibleNavBar = params?.valueAt("collapsibleNavBar")?.parseBoolean() ?: false
        style.createNavBarConfig(title, collapsibleNavBar)
    }

    /**
     * Defaults to true when params has no such entry.
     */
    private val autoMarkNotificationsAsRead by lazy {
        params?.valueAt("autoMarkNotificationsAsRead")?.parseBoolean() ?: true
    }

    /**
     * Gets the count function so the callback can ask how many rows the current query holds. Being
     * lazy, it is first created when isLoading or the init block reads it during construction.
     */
    protected open val timelineBoundaryCallback by lazy {
        TimelineBoundaryCallback(
            context,
            this@MagazineViewModel::countDataSourceArticles,
            viewModelScope
        )
    }

    /**
     * Replaced by the schedule observer whenever the insert data's fingerprint changes.
     */
    protected open var scheduledInserts = context.schedule.createInsertsForContext(context)

    // Fingerprint of the scheduled inserts' data, used to detect schedule changes
    internal var scheduledInsertsDataMd5: String = scheduledInserts.map {
        // Sorting each map by key means two maps with the same entries in a different order give
        // the same string and the same hash.
        it?.data?.toSortedMap()
    }.toString().md5()

    /**
     * Pages of 20 are fetched once the list is within 15 items of its end, and at most 50 loaded
     * items are kept.
     */
    protected open val pagingConfig = Config(
        pageSize = 20,
        prefetchDistance = 15,
        enablePlaceholders = false,
        maxSize = 50
    )

    /**
     * Holds every author id already sent for sync. Both sets are concurrent because paging threads
     * and IO coroutines write to them.
     */
    private val profilesSet: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * Collects author ids as rows are mapped, before they are merged into profilesSet.
     */
    private val pageProfilesSet: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * Loaded on the first sync by either refresh or syncProfiles, each of which checks
     * isInitialized first.
     */
    private lateinit var profilesMainCollection: ProfileCollection

    /**
     * Both values serve only wasNewRowInserted. The count starts at 0 and is only raised when it
     * grows.
     */
    private var previousLatestId: Long? = null
    private var previousArticlesCount: Int = 0
    val isRefreshing: LiveData<Boolean> =
        context.appModel.isRefreshing.map { it }

    open val isLoading: LiveData<Boolean> = timelineBoundaryCallback.isLoadingLiveData

    /**
     * Builds the feed off the main thread. The schedule observer reads this value to invalidate
     * the live data source.
     */
    var cells: LiveData<PagedList<CellItem>> = liveData {
        withContext(Dispatchers.IO) {
            emitSource(getLivePagedDataSource())
        }
    }

    open val emptyViewTitle: String? get() = style.emptyViewTitle

    open val emptyViewSubtitle: String? get() = style.emptyViewMessage

    open val emptyViewIcon: LocalImageResource? get() = style.emptyViewIcon


    protected open fun createArticleContextCellItem(
        articleSourceTagsProfile: ArticleSourceTagsProfile,
        style: Style
    ): ArticleCellItem =
        ArticleContext.create(
            articleSourceTagsProfile,
            context
        ).createCellItem(style = style)

    protected val database get() = context.database


    protected open suspend fun getLivePagedDataSource(): LiveData<PagedList<CellItem>> {

        // Reads the lazy filter once into a local so the null check and the call use the same
        // value.
        val articleSelectorFilter = articleSelectorFilter

        // With no style filter, the channel's own article query by id and category is used.
        return (articleSelectorFilter?.getQueryDataSource()
            ?: database.articleDao().getChannelArticlesAndRelationsDataSource(
                context.channel.id,
                context.channel.category
            ))

            .map<CellItem> { articleSourceTagsProfile ->
                articleSourceTagsProfile.run {
                    // Records the author of each mapped row so the page-level step can sync it.
                    article.authorId?.let { authorId ->
                        pageProfilesSet.add(authorId)
                    }
                }
                createArticleContextCellItem(articleSourceTagsProfile, style)
            }

            .mapByPage { list ->
                syncProfiles()
                list
            }

            .mixIn(
                {
                    (style.inserts + scheduledInserts)
                        .filter { it?.targetedIndex != null }
                        .mapNotNull { insert -> insert?.createCellItem()?.let { insert to it } }
                        .sortedBy { it.first.targetedIndex }
                        .toMap()
                },
                this::countDataSourceArticles
            )
            .toLiveData(pagingConfig, boundaryCallback = timelineBoundaryCallback)
    }

    internal val reporterConfiguration by lazy { ReporterConfiguration(context) }

    /**
     * Re-evaluates writable sources each time the global reporter configuration emits.
     */
    val channelHasWritableSources: LiveData<Boolean> =
        ReporterConfiguration.reporterGlobalConfiguration.switchMap {
            liveData {
                emit(reporterConfiguration.hasWritableSources())
            }
        }

    private var scheduleJob: Job? = null

    val scheduleLiveData: LiveData<Map<String, Any>> =
        context.schedule.scheduleLiveData.map {

            // Cancelling the earlier job means only the latest schedule emission can replace the
            // inserts.
            scheduleJob?.cancel()
            scheduleJob = viewModelScope.launch {

                withContext(Dispatchers.IO) { context.schedule.createInsertsForContext(context) }.run {
                    val newDataMD5 = map {
                        it?.data?.toSortedMap()
                    }.toString().md5()
                    // Equal hashes mean the insert data is unchanged, so the feed is left alone.
                    if (newDataMD5 != scheduledInsertsDataMd5) {
                        scheduledInsertsDataMd5 = newDataMD5
                        scheduledInserts = this
                        // Forces the paged list to reload so the new inserts are mixed in. Nothing
                        // happens if cells has no value yet.
                        cells.value?.dataSource?.invalidate()
                    }

                }
            }

            // The schedule map is passed through unchanged. The insert work happens only as a side
            // effect while this LiveData is observed.
            it
        }


    /**
     * Null when the style has no filter, which sends both the feed and the count to the channel
     * query.
     */
    private val articleSelectorFilter by lazy {
        style.filter?.let { filter ->
            ArticleContextSelector.create(filter, context)
        }
    }

    suspend fun countDataSourceArticles(): Int =
        articleSelectorFilter?.run {
            getQueryResultsCount()
        } ?: database.articleDao().countChannelArticles(
            context.channel.id,
            context.channel.category
        )


    //return true if a new item was inserted
    fun wasNewRowInserted(latestId: Long): Boolean {
        // The first call only records the id and returns false. Later, a changed id blocks the
        // caller on a count query and returns true only if the count went up. With a stored count
        // of 0, a new id with 30 rows returns true and stores 30. Another new id with still 30
        // rows returns false.
        var inserted = false
        previousLatestId?.let {
            if (latestId != previousLatestId) {
                previousLatestId = latestId
                val articleCount = runBlocking { //freeze until count calculated
                    database.articleDao().countChannelArticles(
                        context.channel.id,
                        context.channel.category
                    )
                }
                if (articleCount > previousArticlesCount) {
                    previousArticlesCount = articleCount
                    inserted = true
                }
            }
        }
        previousLatestId = latestId
        return inserted
    }

    /**
     * Emits only when the channel's first article id actually changes.
     */
    val latestArticleId: LiveData<Long> =

        database.articleDao()
            .getChannelsFirstArticleId(context.channel.id, context.channel.category).distinctUntilChanged()

    fun refresh() = viewModelScope.launch(Dispatchers.IO) {
        // Failures in refreshing or syncing are caught and dropped, so the coroutine ends quietly.
        runCatching {
            // A filtered channel refreshes only itself; any other channel starts a full refresh.
            if (context.channel is FilteredChannel)
                context.appModel.refreshChannel(context.channel)
            else context.appModel.initiateFullRefresh()
            // Resends the whole collected author set, and only when at least one id has been seen.
            if (profilesSet.isNotEmpty()) {
                if (!::profilesMainCollection.isInitialized) {
                    profilesMainCollection =
                        context.database.profileCollectionDao().getMainCollection()
                }
                context.root.platform.profilesClient.syncProfiles(
                    profilesSet,
                    profilesMainCollection
                )
            }
        }
    }


    /**
     * Syncs only when a page brings an id not yet sent, and then sends the full set. With {a,b}
     * sent and a page of {b,c}, c is added and {a,b,c} is synced. A later page of {a} triggers
     * nothing.
     */
    private fun syncProfiles() {
        if (!profilesSet.containsAll(pageProfilesSet)) {
            profilesSet.addAll(pageProfilesSet)
            viewModelScope.launch(Dispatchers.IO) {
                if (!::profilesMainCollection.isInitialized) {
                    profilesMainCollection =
                        context.database.profileCollectionDao().getMainCollection()
                }
                context.root.platform.profilesClient.syncProfiles(
                    profilesSet,
                    profilesMainCollection
                )
            }
        }

    }


    override val pageViewEventPageType: PageViewEventPageType = PageViewEventPageType.MAGAZINE
    override val pageViewEventData: PageViewEventData =
        PageViewEventData(PageViewContentType.CHANNEL, context.channel.id.toString())

    init {
        // The lazy boundary callback is created here at the latest, so onZeroItemsLoaded can be
        // called on it during construction.
        if (context.rendererShouldHideTabBar) {
            timelineBoundaryCallback.onZeroItemsLoaded()
            context.appModel.hideTabBar()
        } else {
            context.appModel.showTabBar()
        }
    }

    override fun becameVisible() {
        // Notification marking and page-view logging run on IO. The nav bar config is then
        // assigned on Main.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            if (autoMarkNotificationsAsRead && context.remoteConfig.notificationCenter.isEnabled)
                context.appModel.notificationCenterClient.markNewArticleNotificationsForChannelAsRead(
                    context.channel.id
                )
            addPageViewEvent(context.analytics)
            withContext(Dispatchers.Main) {
                _navBarConfigLiveData.assign(
                    navBarConfig
                )
            }

        }
        // Sets the tab bar again on each appearance, matching the choice made in init.
        if (context.rendererShouldHideTabBar)
            context.appModel.hideTabBar()
        else
            context.appModel.showTabBar()

    }

    fun onFragmentStop() {
        // Emptying both sets makes the next loaded page count as new, so its authors are synced
        // again after a restart.
        profilesSet.clear()
        pageProfilesSet.clear()
    }


    fun onFragmentDestroy() {
        // Only channels in the "filtered_channel" category delete filtered channels. GlobalScope
        // keeps the deletion running after viewModelScope is cancelled.
        if (context.channel.category == "filtered_channel")
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    context.database.channelDao().deleteFilteredChannels()
                }
            }
    }


    fun onPostNewArticleClick(v: View) {
        context.contentNavigation.openEditPost(v, context, null)
    }

}
