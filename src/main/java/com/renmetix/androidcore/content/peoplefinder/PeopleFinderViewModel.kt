/*
 * Backs a searchable, paged list of profiles for one profile collection, plus the matching
 * fast-scroll name indicators. Typed text is debounced into searchText. Both cells and
 * scrollItemIndicators react to each distinct value by choosing a DAO query: the whole collection,
 * a local search, or a merge with backend search hits kept in searchResultsCollection. The two
 * chains share that collection and searchJob. The init block sets up the nav bar through
 * becameVisible and then posts a null search, so the unfiltered list loads once the output is
 * observed.
 */
package com.renmetix.androidcore.content.peoplefinder

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.analytics.PageViewContentType
import com.renmetix.androidcore.engine.analytics.PageViewEventData
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.context.BirthdaysProfilesCollectionContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.database.entity.ProfileCollectionType
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the collection context that every query, navigation and analytics call goes through, and
 * an optional params map that may hold "style" and "title" entries.
 */
open class PeopleFinderViewModel(
    protected val context: ProfilesCollectionContext,
    protected val params: Map<String, Any?>?
) : KtxViewModel() {
    
    /**
     * When overridden to true, the current user's uid goes into the exclusion list passed to every
     * profile and name query.
     */
    open val excludeCurrentUser: Boolean = false

    val isTablet = context.root.platform.applicationContext
        .resources.getBoolean(R.bool.isTablet)
    /**
     * A custom getter, so each read builds a new ProfileGridStyle; cells reads it once for every
     * mapped profile.
     */
    open val style: ProfileGridStyle get() {
        val styleMap = params?.valueAt("style")?.cast<Map<String, Any?>>(true)
        return ProfileGridStyle(context, styleMap)
    }

    protected val _isRefreshing = MutableLiveData(false)
    /**
     * Channel-based collections keep their own flag, which refresh() toggles. Every other type
     * mirrors the app-wide refresh state.
     */
    open val isRefreshing: LiveData<Boolean> =
        if(context.collection.type == ProfileCollectionType.CHANNEL_BASED)
            _isRefreshing
        else
            context.appModel.isRefreshing.map { it }

    /**
     * The bar stays visible exactly when backend search is on, whatever the collection type that
     * decides it.
     */
    val alwaysShowSearchBar: Boolean 
        get() = backendSearchEnabled

    /**
     * By default only CONNECTIONS collections also search the backend; subclasses may override
     * this.
     */
    open val backendSearchEnabled : Boolean = 
        context.collection.type == ProfileCollectionType.CONNECTIONS

    /**
     * Holds the rows returned by backend search. It is loaded from the database on the first
     * non-empty search in either chain, and its profiles are deleted when the search is cleared or
     * the fragment is destroyed.
     */
    internal lateinit var searchResultsCollection : ProfileCollection

    val database = context.database
    protected val sortOnFirstName get() = context.remoteConfig.peopleFinder.sortOnFirstName

    /**
     * Null or empty selects the unfiltered collection; any other value filters it.
     */
    val searchText = MutableLiveData<String?>()

    /**
     * The pending debounce coroutine; only the newest keystroke's job survives.
     */
    var textChangeJob : Job? = null

    /**
     * Parent job for the cells coroutine. It is cancelled and replaced on every distinct search,
     * so work for an outdated query stops. scrollItemIndicators uses whichever job is current when
     * its own switchMap runs.
     */
    protected var searchJob: Job = Job()

    @Suppress("unused")
    val onQueryTextListener by lazy {
        object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting posts the text at once, with no debounce. Returning false leaves the
                // SearchView's default handling in place.
                searchText assign query
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Debounce typing before the search text is updated
                textChangeJob?.cancel()
                // Typing "a", "an", "ann" within 250 ms cancels the first two jobs, so only "ann"
                // is posted. distinctUntilChanged then drops it if a submit already posted "ann".
                textChangeJob = viewModelScope.launch {
                    delay(250)
                    searchText assign newText
                }
                return false
            }
        }
    }

    @Suppress("unused")
    val onFocusChangeListener by lazy {
        // Focus on the search field hides the tab bar. Losing focus shows it again unless this
        // context asked for the tab bar to stay hidden.
        View.OnFocusChangeListener { _, hasFocus ->
            if(hasFocus)
                context.appModel.hideTabBar()
            else if(!context.rendererShouldHideTabBar)
                context.appModel.showTabBar()
        }
    }

    private val _selectedProfileContext = MutableLiveData<ProfileContext?>(null)

    val selectedProfileContext: LiveData<ProfileContext?> = _selectedProfileContext

    /**
     * Ignores any context that is not a profile. The tab-bar flag is copied onto the profile
     * before it is published, so the detail view keeps this screen's tab-bar behaviour.
     */
    fun onProfileClick(@Suppress("unused") view: View, context: Context) {
        if(context is ProfileContext) {
            context.rendererShouldHideTabBar = this.context.rendererShouldHideTabBar
            _selectedProfileContext assign context
        }
    }

    /**
     * Only tablets get a click handler; on phones null is passed to createCellItem.
     */
    open val itemClickHandler: ((view: View, context: Context) -> Unit)? =
        if(isTablet) this::onProfileClick
        else null

    /**
     * Pages of 50 items. Placeholders let the list know its full size before all rows are loaded.
     */
    protected open val pagingConfig = PagedList.Config.Builder()
        .setPageSize(50)
        .setEnablePlaceholders(true)
        .build()

    /**
     * Each distinct search value gives a new LiveData built on IO. switchMap drops the previous
     * one, and cancelling searchJob stops its coroutine.
     */
    open val cells : LiveData<PagedList<CellItem>> = searchText
        .distinctUntilChanged()
        .switchMap {
            searchJob.cancel()
            searchJob = Job()
            return@switchMap liveData(viewModelScope.coroutineContext + Dispatchers.IO + searchJob) {
                val searchText = it
                // listOfNotNull yields an empty list when there is no user profile, so a missing
                // uid never becomes a null entry.
                val blackList : List<String> =
                    if(excludeCurrentUser)
                        listOfNotNull(context.userProfile?.uid)
                    else
                        emptyList()
                var dataSourceFactory : DataSource.Factory<Int, Profile> =
                    if(!searchText.isNullOrEmpty()) {
                        if(backendSearchEnabled) {
                            // The function-reference isInitialized check avoids an
                            // UninitializedPropertyAccessException on the first backend search.
                            if(!(this@PeopleFinderViewModel::searchResultsCollection.isInitialized)) {
                                searchResultsCollection = database.profileCollectionDao()
                                    .getSearchResultsCollection()
                            }
                            val onlyConnectedProfiles =
                                context.collection.type == ProfileCollectionType.CONNECTIONS
                            // Asks the profiles client to search the backend for this text into
                            // the search-results collection, passing the same flag for both
                            // boolean arguments. With the default backendSearchEnabled this branch
                            // runs only for CONNECTIONS, so the flag is true.
                            context.root.platform.profilesClient.searchProfiles(
                                searchText,
                                searchResultsCollection,
                                onlyConnectedProfiles,
                                onlyConnectedProfiles
                            )
                            if(sortOnFirstName) {
                                // Merges the collection with the backend hits, filtered by the
                                // text wrapped in asterisks, so "ann" becomes "*ann*".
                                database.profileDao()
                                    .mergedProfilesSearchDataSourceSortOnFirstName(
                                        context.collection.id,
                                        searchResultsCollection.id,
                                        "*$searchText*",
                                        blackList
                                    )
                            } else {
                                database.profileDao()
                                    .mergedProfilesSearchDataSource(
                                        context.collection.id,
                                        searchResultsCollection.id,
                                        "*$searchText*",
                                        blackList
                                    )
                            }
                        } else {
                            // Without backend search, only profiles already in this collection are
                            // filtered.
                            if(sortOnFirstName)
                                database.profileDao()
                                    .searchCollectionProfilesDataSourceSortOnFirstName(
                                        context.collection.id,
                                        "*$searchText*",
                                        blackList
                                    )
                            else
                                database.profileDao().searchCollectionProfilesDataSource(
                                    context.collection.id,
                                    "*$searchText*",
                                    blackList
                                )
                        }
                    } else {
                        // Clearing the search deletes any stored backend hits first, so a later
                        // merged query starts without them.
                        if(this@PeopleFinderViewModel::searchResultsCollection.isInitialized)
                            database.profileDao().deleteCollectionProfiles(
                                searchResultsCollection.id
                            )
                        if(sortOnFirstName)
                            database.profileDao()
                                .getCollectionProfilesDataSourceSortOnFirstName(
                                    context.collection.id,
                                    blackList
                                )
                        else
                            database.profileDao().getCollectionProfilesDataSource(
                                context.collection.id,
                                blackList
                            )
                    }
                // Each mapped cell is checked against the cell mapped just before it through
                // isItemFirstOfSection, and then becomes the new previous. The lambda captures
                // this var, so it carries over between page loads.
                var previous: CellItem? = null
                val cellItemDataSourceFactory: DataSource.Factory<Int, CellItem> = dataSourceFactory.map {
                    // Wraps each Profile in its own ProfileContext under this collection and
                    // builds the cell with the current style and click handler.
                    val cellItem = ProfileContext(it, context)
                        .createCellItem(style, null, itemClickHandler)
                    cellItem.isItemFirstOfSection(previous)
                    previous = cellItem
                    return@map cellItem
                }
                val cells : LiveData<PagedList<CellItem>> = cellItemDataSourceFactory.toLiveData(pagingConfig)
                // emitSource makes the builder's output follow the paged list's LiveData until the
                // next search replaces it.
                emitSource(cells)
            }
        }
    
    /**
     * Returns the launched Job so callers can wait on it. runCatching swallows any failure, and
     * finally clears the channel refresh flag even when loading throws.
     */
    open fun refresh() : Job = viewModelScope.launch {
        runCatching {
            if(context.collection.type != ProfileCollectionType.CHANNEL_BASED)
                context.appModel.initiateFullRefresh()
            else {
                _isRefreshing assign true
                try {
                    context.root.platform.profilesClient.loadProfilesForContext(context)
                } finally {
                    _isRefreshing assign false
                }
            }
        }
    }

    /**
     * Follows the same three-way choice as cells, but returns a name per row for the scroll
     * indicators. It never starts the backend search itself and never cancels searchJob.
     */
    val scrollItemIndicators : LiveData<List<String>> = searchText
        .distinctUntilChanged()
        .switchMap {
            return@switchMap liveData(viewModelScope.coroutineContext + Dispatchers.IO + searchJob) {
                val searchText = it
                val blackList : List<String> =
                    if(excludeCurrentUser)
                        listOfNotNull(context.userProfile?.uid)
                    else
                        emptyList()
                val itemIndicators : LiveData<List<String>> =
                    if(searchText.isNullOrEmpty())
                        if(sortOnFirstName)
                            database.profileDao()
                                .getCollectionProfilesFirstNames(context.collection.id, blackList)
                        else
                            database.profileDao()
                                .getCollectionProfilesLastNames(context.collection.id, blackList)
                    else if(backendSearchEnabled) {
                        // Either chain may run first, so each one loads the search-results
                        // collection if it is still missing.
                        if(!(this@PeopleFinderViewModel::searchResultsCollection.isInitialized))
                            searchResultsCollection = database.profileCollectionDao()
                                .getSearchResultsCollection()
                        if(sortOnFirstName)
                            database.profileDao().mergedProfilesSearchFirstNames(
                                context.collection.id,
                                searchResultsCollection.id,
                                "*$searchText*",
                                blackList
                            )
                        else
                            database.profileDao().mergedProfilesSearchLastNames(
                                context.collection.id,
                                searchResultsCollection.id,
                                "*$searchText*",
                                blackList
                            )
                    }
                    else {
                        if(sortOnFirstName)
                            database.profileDao().searchCollectionProfilesFirstNames(
                                context.collection.id,
                                "*$searchText*",
                                blackList
                            )
                        else
                            database.profileDao().searchCollectionProfilesLastNames(
                                context.collection.id,
                                "*$searchText*",
                                blackList
                            )
                    }
                emitSource(itemIndicators)
            }
        }

    /**
     * Starts as an empty string.
     */
    val sectionHeaderText : MutableLiveData<String?> = MutableLiveData("")

    /**
     * Null until a section header position has been recorded.
     */
    var previousSectionHeaderPosition: Int? = null

    /**
     * Only a channel-based collection whose parent is a ChannelContext reports page-view data,
     * keyed by the channel id as a string; every other case gives null.
     */
    override val pageViewEventData = context.parent.let {
        if(it is ChannelContext && context.collection.type == ProfileCollectionType.CHANNEL_BASED)
            PageViewEventData(PageViewContentType.CHANNEL, it.channel.id.toString())
        else
            null
    }

    override val pageViewEventPageType: PageViewEventPageType
        get() = PageViewEventPageType.PEOPLE_FINDER

    /**
     * Order matters: becameVisible runs during construction so the nav bar config exists straight
     * away. Channel-based collections then load their profiles on IO, ignoring failures. Assigning
     * null last triggers the first, unfiltered query.
     */
    init {
        becameVisible()
        if(context.collection.type == ProfileCollectionType.CHANNEL_BASED) {
            viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                runCatching {
                    context.root.platform.profilesClient.loadProfilesForContext(context)
                }
            }
        }
        searchText assign null
    }

    /**
     * Built once, the first time birthdays are enabled, and reused on every later showing.
     */
    private lateinit var birthdaysButton: BarButton.ActionIconMenuItem

    /**
     * hasBecomeVisible keeps the setup to once per showing; dismissed() resets it so the next
     * showing applies it again.
     */
    override fun becameVisible() {
        if(!hasBecomeVisible) {
            hasBecomeVisible = true
            if(context.rendererShouldHideTabBar)
                context.appModel.hideTabBar()
            else
                context.appModel.showTabBar()
            // The grid style must also be a NavigationControlStyle; otherwise this cast throws
            // ClassCastException.
            val style = this.style as NavigationControlStyle
            // A "title" string in params takes precedence over the context's own title.
            val title = params?.valueAt("title")?.cast(String::class.java, true)
                ?: context.title
            val curNavBarConfig = style.createNavBarConfig(title, true)
            if(context.remoteConfig.peopleFinder.enableBirthdays) {
                if (!::birthdaysButton.isInitialized) {
                    // The first time, the button needs the birthdays collection from the database.
                    // The nav bar config is posted only after that IO load finishes.
                    viewModelScope.launch {
                        val birthdaysCollection = withContext(Dispatchers.IO) {
                            context.database.profileCollectionDao().getBirthdaysCollection()
                        }
                        val childContext = BirthdaysProfilesCollectionContext(
                            birthdaysCollection,
                            context
                        )
                        // The birthdays screen always opens with the tab bar hidden.
                        childContext.rendererShouldHideTabBar = true
                        birthdaysButton = BarButton.ActionIconMenuItem(
                            icon = Icon.BIRTHDAYS,
                            title = "Birthdays",
                            clickHandler = { view ->
                                context.contentNavigation.openBirthdays(view, childContext)
                            },
                            context = childContext
                        )
                        _navBarConfigLiveData assign curNavBarConfig.copy(buttons = curNavBarConfig.buttons + birthdaysButton)
                    }
                } else {
                    // Later showings reuse the existing button, so the config with it is posted
                    // synchronously.
                    _navBarConfigLiveData assign curNavBarConfig.copy(buttons = curNavBarConfig.buttons + birthdaysButton)
                }
            } else {
                _navBarConfigLiveData assign curNavBarConfig
            }
            // A page-view event is recorded on IO each time the screen becomes visible.
            viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                addPageViewEvent(context.analytics)
            }
        }
    }

    /**
     * Hides the software keyboard and clears the visibility flag, so the next becameVisible call
     * redoes the tab bar, nav bar and analytics setup.
     */
    override fun dismissed() {
        val keyboardHelper = KeyboardHelper(context.coreLiveData)
        keyboardHelper.hideSoftwareKeyboard()
        hasBecomeVisible = false
    }

    // Clears the cached backend search results once the screen is gone
    open fun onFragmentDestroy() {
        if(this@PeopleFinderViewModel::searchResultsCollection.isInitialized) {
            // GlobalScope lets the delete keep running after viewModelScope is cancelled when the
            // ViewModel is cleared.
            GlobalScope.launch {
                database.profileDao().deleteCollectionProfiles(
                    searchResultsCollection.id
                )
            }
        }
    }
}
