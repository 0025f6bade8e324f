/*
 * Runs a search screen. At construction it creates a dedicated search channel in the database, and
 * `cells` pages that channel's articles into grid cells. Each search request is handed that same
 * channel. Submitted query text, or a "tag" passed in `params`, starts `performSearch`. The
 * channel and date filters are written through the filter tables, and mediator LiveData re-run the
 * search when a filter changes while text is present. They also build a status line from the
 * active channel filter and the live result count. Authors seen in paged rows are collected and
 * synced in batches, and the search channel is deleted when the view model is cleared.
 */
package com.renmetix.androidcore.content.search

import android.util.Log
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.SingleLiveEvent
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.content.search.filter.ChannelFilterTable
import com.renmetix.androidcore.content.search.filter.DateFilterTable
import com.renmetix.androidcore.content.search.filter.FiltersTable
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.feature.SearchConfig
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle
import com.renmetix.androidcore.engine.navbar.WizardNavBarConfig
import com.renmetix.androidcore.engine.search.SearchClient
import com.renmetix.androidcore.engine.search.SearchDateFilter
import com.renmetix.androidcore.engine.search.json.SearchRequestBody
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.styling.SearchGridStyle
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * `params` may carry a "style" map for the grid and a "tag" string that triggers a search at
 * construction. Construction runs database work synchronously, so `context` must already have a
 * usable database.
 */
class SearchViewModel(
    private val context: Context,
    val params: Map<String, Any?>?
) : KtxViewModel() {

    /**
     * Re-read from `context` on each access rather than cached.
     */
    private val database: CoreDatabase
        get() = context.database

    /**
     * Assigned in `init` before any other use; paging, searching and the deletion in `onCleared`
     * all rely on this one channel.
     */
    private lateinit var searchChannel: Channel
    private lateinit var searchChannelContext: ChannelContext
    var cells: LiveData<PagedList<CellItem>>
    /**
     * Live count of articles in the search channel; it feeds the status text, not the paging.
     */
    private val resultsCount: LiveData<Int>
    /**
     * Author ids already sent for profile sync. This set is also the lock object that guards both
     * profile sets.
     */
    private val profilesSet = mutableSetOf<String>()

    /**
     * Snapshots of the filters in effect when the last search started; the filter observers
     * compare against them to decide whether to search again.
     */
    private var previousContextFilter: ChannelContext? = null
    private var previousDateFilter: SearchDateFilter? = null

    /**
     * Author ids seen while mapping rows, waiting to be merged into `profilesSet` and synced.
     */
    private val pageProfilesSet = mutableSetOf<String>()
    private lateinit var profilesMainCollection: ProfileCollection

    protected override val pageViewEventPageType: PageViewEventPageType = PageViewEventPageType.SEARCH

    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val searchConfig: SearchConfig

    /**
     * Loads 15 items per page and fetches the next one when 10 items remain. At most 40 items are
     * kept, so earlier pages are dropped as the user scrolls, and missing rows are never shown as
     * placeholders.
     */
    private val pagingConfig: PagedList.Config = Config(
        pageSize = 15,
        prefetchDistance = 10,
        enablePlaceholders = false,
        maxSize = 40
    )
    val searchText: MutableLiveData<String> = MutableLiveData()

    /**
     * Filled only from the "tag" param; it becomes the starting text of the nav bar.
     */
    var initialQuery: String? = null

    private val _focusOnOpenEvent = SingleLiveEvent<Any>()
    val focusOnOpenEvent: SingleLiveEvent<Any>
        get() = _focusOnOpenEvent

    /**
     * True only when no "tag" param was given, i.e. the screen opens idle with filters available.
     */
    val showFilters: Boolean

    val onQueryTextListener: SearchView.OnQueryTextListener by lazy {
        object : SearchView.OnQueryTextListener {
            /**
             * Blank submissions skip the search but still hide the keyboard and store the text.
             * Returning false leaves the SearchView's default submit handling in place.
             */
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (!query.isNullOrBlank()) {
                    performSearch(query)
                }
                KeyboardHelper(context.coreLiveData).hideSoftwareKeyboard()

                searchText.assign(query)

                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {

                // Typing never searches. Clearing a field that held text resets `searchText` to
                // null, which switches the empty-view texts back to their unsearched versions.
                if (newText.isNullOrBlank() && searchText.value?.isNotBlank() == true) {
                    searchText.assign(null)
                }

                return false
            }
        }
    }

    /**
     * A null `searchText` means nothing has been searched yet; any other value, even blank,
     * selects the filtered empty-state texts.
     */
    val emptyViewTitle = searchText.map {
        if (it == null) style.emptyViewTitle else style.emptyFilteredTitle
    }

    val emptyViewSubtitle = searchText.map {
        if (it == null) style.emptyViewMessage else style.emptyFilteredMessage
    }

    /**
     * The screen's own channel when the config does not force the root context and `context` is a
     * channel; otherwise null. It is the fallback filter snapshot and the fallback name in the
     * status text.
     */
    private val parentChannelContext by lazy {
        if (!searchConfig.useRootContext) {
            context as? ChannelContext
        } else {
            null
        }
    }

    private val _channelFilter: MutableLiveData<ChannelContext?> = MutableLiveData(null)
    val channelFilter: LiveData<ChannelContext?>
        get() = _channelFilter

    /**
     * Recomputed whenever either the channel filter or the result count changes.
     */
    val channelFilterStatusText: MediatorLiveData<String?> = MediatorLiveData()

    private val _dateFilter: MutableLiveData<SearchDateFilter?> = MutableLiveData(null)
    val dateFilter: LiveData<SearchDateFilter?>
        get() = _dateFilter

    /**
     * True when either filter is set. Its sources also decide whether a filter change re-runs the
     * search.
     */
    val searchFilterEnabled: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Manual search.
     */
    private fun performSearch(
        query: String?,
        tag: String? = null
    ) = viewModelScope.launch {
        // A tag-only search is allowed; only when both are empty is nothing done.
        if (query.isNullOrEmpty() && tag.isNullOrEmpty()) return@launch

        // With no explicit filter, the parent context is recorded instead. So removing a filter
        // while a parent exists is seen as a change from non-null.
        previousContextFilter = channelFilter.value ?: parentChannelContext
        previousDateFilter = dateFilter.value

        _isLoading.assign(true)

        try {
            // The guard above ensures at least one of `query` or `tag` is non-empty here.
            context.analytics.add(AnalyticsEvent.search(query ?: tag!!))
            // Only an explicit filter channel id is sent; the parent context is never passed as a
            // channel restriction.
            val filters = channelFilter.value?.let { listOf(it.channel.id).joinToString(",") }

            val since = dateFilter.value?.since
            val until = dateFilter.value?.until

            // No result is read here; `cells` and `resultsCount` observe the search channel in the
            // database.
            searchClient.search(
                searchRequestBody = SearchRequestBody(
                    q = query,
                    tag = tag,
                    channels = filters,
                    since = since,
                    until = until
                ),
                searchChannel = searchChannel
            )

        } catch (throwable: Throwable) {
            // Failures are only logged; the `finally` block still clears the loading flag.
            Log.e("SearchViewModel", "Error performing search", throwable)
        } finally {

            // fake loading
            delay(2000)
            // Reached at least two seconds after the request ends, whether it succeeded or not.
            _isLoading.assign(false)
        }
    }

    private fun onSearchFilterStatusChanged(
        filterContext: ChannelContext?,
        resultsCount: Int,
    ) {

        // Name priority: an explicit filter, then the parent channel, then the translated "all"
        // label.
        val filterName = if (filterContext != null) {
            // Use the current filter context name
            filterContext.channel?.localizedTitle(context.localize)
        } else if (parentChannelContext != null) {
            // Otherwise, use the parent context name
            parentChannelContext?.channel?.localizedTitle(context.localize)
        } else {
            // Otherwise, use "All" as the filter name
            context.localize.translate(TranslationKey.SEARCH_CHANNEL_FILTER_ALL)
        }

        // Example: 12 results, query "rain", filter named Sports gives the status text with "%d"
        // replaced by 12 and "%@" by Sports. A blank query, or zero results, uses the idle text
        // with only the channel name.
        val status = if (resultsCount != 0) {
            // If we have results...
            val query = searchText.value

            if (!query.isNullOrBlank()) {
                // And the query is not blank, then use the "Found x results in y channel" message
                context.localize.translate(TranslationKey.SEARCH_STATUS_TEXT)
                    // parameter for results count
                    .replace("%d", resultsCount.toString())
                    // parameter for channel name
                    .replace("%@", filterName ?: "")
            } else {
                // If the query is empty, then use the "Latest results in channel" message
                context.localize.translate(TranslationKey.SEARCH_IDLE_TEXT)
                    .replace("%@", filterName ?: "")
            }
        } else {
            // If we don't have results... use the "Latest results in channel" message
            context.localize.translate(TranslationKey.SEARCH_IDLE_TEXT)
                .replace("%@", filterName ?: "")
        }

        channelFilterStatusText.assign(status)
    }

    /**
     * Assigned in `init` before `cells` is built, because row mapping and the colour mappings read
     * it.
     */
    lateinit var style: SearchGridStyle

    /**
     * These tables share the view model's filter LiveData. Their handlers write the private
     * mutable versions, which fires the observers registered in `init`.
     */
    val filtersTable by lazy {
        FiltersTable(
            _context = context,
            channelFilter = channelFilter,
            dateFilter = dateFilter,
            searchConfig = searchConfig
        )
    }

    val channelFilterTable by lazy {
        ChannelFilterTable(
            _context = context,
            initContext = channelFilter,
            contextSelectHandler = {
                _channelFilter.assign(it)
            },
            searchConfig = searchConfig,
            coroutineScope = viewModelScope,
        )
    }

    val dateFilterTable by lazy {
        DateFilterTable(
            context = context.root,
            initValue = dateFilter,
            filterSelectHandler = {
                _dateFilter.assign(it)
            }
        )
    }

    /**
     * Going back returns to the search fragment with the same params bundle, so the search screen
     * is rebuilt with the same style and tag.
     */
    private val filtersNavBarConfig by lazy {
        val pageTitle = context.localize.translate(TranslationKey.SEARCH_FILTER_TITLE)
        val style = NavigationBarStyle(context)

        WizardNavBarConfig(
            backwardNavigationCallback = { view ->
                val args = ContentNavigation.prepareDestinationVariablesBundle(context, params)
                view.findContentNavController()
                    .navigateSafe(R.id.back_to_searchFragment, args)
            },
            defaultTitle = pageTitle,
            hideTitle = false,
            showForwardNavigation = MutableLiveData(false),
            style = style,
        )
    }

    val filtersNavBarConfigLiveData: MutableLiveData<WizardNavBarConfig> by lazy {
        MutableLiveData(filtersNavBarConfig)
    }

    /**
     * Built on first use, i.e. at the first search.
     */
    private val searchClient: SearchClient by lazy {
        SearchClient(
            appPreferencesRepository = context.root.platform.appPreferencesRepository,
            platformServices = context.root.platform.platformServices,
            database = database,
            remoteConfig = context.remoteConfig
        )
    }

    /**
     * Colours of the filters button, depending on whether a filter is active
     */
    val filterButtonBackground = searchFilterEnabled.map {
        // An active filter fills the button with the theme colour; otherwise it uses the text
        // background colour.
        if (it) style.themeColor else style.textBackgroundColor
    }
    val filterButtonIconTint = searchFilterEnabled.map {
        // The icon tint is the inverse of the background, so the icon always contrasts with its
        // button.
        if (it) style.textBackgroundColor else style.themeColor
    }

    /**
     * Order matters: the channel must exist before its context, which must exist before `style`
     * and `cells`. Both filter observers are registered last.
     */
    init {
        val remoteConfig = context.remoteConfig

        searchConfig = SearchConfig(
            remoteConfig = remoteConfig,
            context = context,
        )

        // first, let's create the Search Channel, used as ChannelContext
        runBlocking {
            // `runBlocking` holds the constructing thread until the channel is available. If
            // creating a new one returns null, the existing search channel is used.
            searchChannel = database.channelDao().createNewSearchChannel()
                ?: database.channelDao().getSearchChannel()
        }

        searchChannelContext = ChannelContext(searchChannel, context)

        // Counts by the same channel id and category that the paging query uses.
        resultsCount = context.database.articleDao()
            .getLiveNumberOfChannelArticles(
                channelId = searchChannelContext.channel.id,
                channelCategory = searchChannelContext.channel.category
            )

        // Now, let's extract the grid style from the params passed through
        val styleParam = params?.valueAt("style")?.cast<Map<String, Any?>>(true)
        // Built from the search channel's context, so the grid style is tied to search results.
        style = SearchGridStyle(searchChannelContext, styleParam)

        // build the live paged cells
        cells = getLivePagedDataSource()

        // extract the search tag, taken from the params map
        val tagParam = params?.valueAt("tag")?.cast(String::class.java, true)

        // use the filters if we don't perform the search on creation
        showFilters = tagParam.isNullOrEmpty()

        // initialize the search flow!
        if (!tagParam.isNullOrEmpty()) {
            // here, we don't perform the "manual" type of search
            initialQuery = tagParam
            // A tag opens the screen already searching; the tag is shown as the query text and
            // sent as `tag`, not as `q`.
            searchText.assign(initialQuery)

            performSearch(
                query = null,
                tag = tagParam,
            )
        } else {
            // here, we display the filters so the focus will open
            searchText.assign(null)
            // Null rather than empty, so the empty view shows the unsearched texts and the field
            // takes focus on open.
            initialQuery = null
        }

        // make sure the SearchGrid is happy and visible now
        becameVisible()

        // This is fired when the Context filter changes.
        // We should re-run the search in this case
        searchFilterEnabled.addSource(channelFilter) { filter ->

            if (searchText.value?.isNotBlank() == true) {
                // Here, we restart the "manual" search.
                if (filter == null && previousContextFilter == null) {
                    // no filter before or now: nothing to search
                } else if (previousContextFilter == null) {
                    // a filter was set where there was none: fire the search
                    performSearch(searchText.value)
                } else if (previousContextFilter != null) {
                    // Example: the last search used Sports and the filter becomes News, so it
                    // searches again; reselecting an equal Sports context does not.
                    if (filter == null) {
                        // the filter was removed: fire the search
                        performSearch(searchText.value)
                    } else if (!previousContextFilter!!.isEqual(filter)) {
                        // we have two different contexts, both valid: fire the search
                        performSearch(searchText.value)
                    }
                }
            }

            // Set after any re-run decision, so the button colours track the combined state of
            // both filters.
            searchFilterEnabled.value = (filter != null) || (dateFilter.value != null)
        }

        // This is fired when the Date filter changes: let's mimic the context filter
        searchFilterEnabled.addSource(dateFilter) { filter ->
            if (searchText.value?.isNotBlank() == true) {
                // Changes only re-run when the field holds non-blank text; otherwise only the
                // enabled flag is updated.
                if (filter == null && previousDateFilter == null) {
                    // no filter before or now: nothing to search
                } else if (filter != null && previousDateFilter == null) {
                    performSearch(searchText.value)
                } else if (previousDateFilter != null) {
                    // Compared by reference, so any new filter object counts as a change even if
                    // its dates match.
                    if (filter == null || previousDateFilter !== filter) {
                        // value is different: fire the search
                        performSearch(searchText.value)
                    }
                }
            }

            searchFilterEnabled.value = (filter != null) || (channelFilter.value != null)
        }

        // Observe context filter changes and update status accordingly
        channelFilterStatusText.addSource(channelFilter) {
            // A result count not yet loaded is treated as 0, which selects the idle text.
            onSearchFilterStatusChanged(it, resultsCount.value ?: 0)
        }
        channelFilterStatusText.addSource(resultsCount) { resultsCount ->
            onSearchFilterStatusChanged(channelFilter.value, resultsCount)
        }

        _channelFilter.assign(null)
    }

    private fun getLivePagedDataSource(): LiveData<PagedList<CellItem>> =
        database.articleDao()
            .getChannelArticlesAndRelationsDataSource(
                channelId = searchChannel.id,
                channelCategory = searchChannel.category
            )
            .map<CellItem> {
                // Collected under the `profilesSet` lock, which `syncProfiles` and
                // `onFragmentStop` also take.
                val authorId = it.article.authorId
                if (authorId != null) {
                    synchronized(profilesSet) { pageProfilesSet.add(authorId) }
                }
                // Each row becomes a cell in the search channel's context, styled with the grid
                // style.
                ArticleContext.create(it, searchChannelContext).createCellItem(style)
            }
            .mapByPage {
                // After each page is mapped, newly seen authors are synced; the page itself is
                // returned unchanged.
                syncProfiles()
                it
            }
            .toLiveData(pagingConfig)

    private fun syncProfiles() {
        val profiles = synchronized(profilesSet) {
            // Returns without syncing when no new author appeared. For example, a known set {a, b}
            // and a page with {b} sends nothing.
            if (profilesSet.containsAll(pageProfilesSet)) return
            profilesSet.addAll(pageProfilesSet)
            // A copy of the full known set is taken inside the lock, so the coroutine sends all
            // known authors, not just the new ones, without holding the lock.
            profilesSet.toMutableSet()
        }

        viewModelScope.launch {
            // The main profile collection is loaded once and reused for later syncs.
            if (!::profilesMainCollection.isInitialized) {
                profilesMainCollection = context.database.profileCollectionDao().getMainCollection()
            }
            context.root.platform.profilesClient.syncProfiles(profiles, profilesMainCollection)
        }
    }

    /**
     * Call this to show the filter in the UI
     */
    fun onFilterButtonClick(view: View) {
        // The filters screen receives the same params bundle as the search screen.
        val args = ContentNavigation.prepareDestinationVariablesBundle(context, params)
        view.findContentNavController().navigateSafe(R.id.to_searchFilters, args)
    }

    /**
     * Reset search filters
     */
    fun resetSearchFilters(view: View) {
        // Clearing both filters fires their observers, which search again if text is present and
        // the previous snapshot held a filter.
        _channelFilter.assign(null)
        _dateFilter.assign(null)
    }

    /**
     * Call this to show the SearchGrid.
     */
    override fun becameVisible() {
        // Runs once per view model, even if the screen becomes visible again.
        if (!hasBecomeVisible) {
            hasBecomeVisible = true

            // The nav bar starts with the tag text when one was given, otherwise with none.
            val config = style.createNavBarConfig(initialQuery)
            _navBarConfigLiveData.assign(config)

            // don't focus if we already have a query
            if (searchText.value.isNullOrBlank()) {
                // Focus and the keyboard are requested only when there is no query yet, e.g. not
                // after opening with a tag.
                _focusOnOpenEvent.postCall()
            }
            context.appModel.hideTabBar()

            // The page-view event is recorded off the main thread.
            viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                addPageViewEvent(context.analytics)
            }
        }
    }

    /**
     * Clears the tracked profiles and hides the keyboard.
     */
    fun onFragmentStop() {
        // With both sets empty, the next loaded pages sync all of their authors again.
        synchronized(profilesSet) {
            profilesSet.clear()
            pageProfilesSet.clear()
        }
        // The keyboard is hidden here as well as on submit, so it does not stay open after the
        // fragment stops.
        KeyboardHelper(context.coreLiveData).hideSoftwareKeyboard()
    }

    override fun onCleared() {
        super.onCleared()
        // deletes the search channel in a background coroutine
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                context.database.channelDao().delete(searchChannel)
            }
        }
    }
}
