/*
 * Shows the profiles of one collection that have an upcoming birthday, as a paged list read from
 * the local database and narrowed by the search text. Creating the view model starts a background
 * birthday load and sets up the navigation bar. Each change in search text cancels the previous
 * query job and picks one of four data-source queries, chosen by whether the search is empty and
 * whether first-name sorting is configured. Each loaded page is then filtered, ordered by birthday
 * date and grouped per date, and the first cell of each group is flagged. `refresh` sets
 * `_isRefreshing` around a repeat of the same load.
 */
package com.renmetix.androidcore.content.peoplefinder.birthdays

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel
import com.renmetix.androidcore.engine.context.BirthdaysProfilesCollectionContext
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.birthdays.BirthdayProfileCellItem
import com.renmetix.androidcore.json.valueAt

import java.text.SimpleDateFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BirthdaysViewModel(context: BirthdaysProfilesCollectionContext, params: Map<String, Any?>?) : PeopleFinderViewModel(context, params) {

    init {
        // Any exception from the load is swallowed by `runCatching`, so a failed load does not
        // escape the coroutine.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) { runCatching {
            context.root.platform.profilesClient.loadBirthdays(context.collection)
        } }
        // Kotlin runs init blocks and property initializers in declaration order, so this runs
        // before `isRefreshing`, `pagingConfig` and `cells` below exist. `becameVisible` reads
        // none of them.
        becameVisible()
    }

    override val isRefreshing: LiveData<Boolean> = _isRefreshing
    override val pagingConfig: PagedList.Config = Config(pageSize = 500, enablePlaceholders = true)

    override val cells: LiveData<PagedList<CellItem>> = searchText.distinctUntilChanged().switchMap {
        // Cancelling the previous job stops the old `liveData` block, so an outdated search stops
        // emitting into `cells`.
        searchJob.cancel()
        searchJob = Job()
        liveData(viewModelScope.coroutineContext + Dispatchers.IO + searchJob) {
            // When `excludeCurrentUser` is set but `userProfile` is null, the exclusion list is
            // empty.
            val excludeProfileUids = if (excludeCurrentUser) listOfNotNull(context.userProfile?.uid) else listOf()
            emitSource(
                (if (it.isNullOrEmpty()) {
                    if (context.remoteConfig.peopleFinder.sortOnFirstName) {
                        database.profileDao().getCollectionProfilesDataSourceSortOnFirstName(context.collection.id, excludeProfileUids)
                    } else {
                        database.profileDao().getCollectionProfilesDataSource(context.collection.id, excludeProfileUids)
                    }
                } else {
                    if (context.remoteConfig.peopleFinder.sortOnFirstName) {
                        database.profileDao().searchCollectionProfilesDataSourceSortOnFirstName(context.collection.id, "*${it}*", excludeProfileUids)
                    } else {
                        database.profileDao().searchCollectionProfilesDataSource(context.collection.id, "*${it}*", excludeProfileUids)
                    }
                })
                    .map { ProfileContext(it, context) }
                    // Profiles with an upcoming birthday, grouped per date; each group is sorted on last name
                    // and its first cell starts a new section
                    .mapByPage {
                        // The work runs on each loaded page separately, so ordering and grouping
                        // hold only within a page. A "yyyyMMdd" string sorts lexically in calendar
                        // order, and `groupBy` keeps first-seen key order, so the groups stay in
                        // date order.
                        it.filter { it.upcomingBirthday != null }
                            .sortedBy { SimpleDateFormat("yyyyMMdd").format(it.upcomingBirthday) }
                            .groupBy { it.upcomingBirthday.toString() }
                            .values
                            .fold(mutableListOf<CellItem>()) { accumulator, sameBirthdayProfileContexts ->
                                accumulator.addAll((sameBirthdayProfileContexts.map { it.createCellItem(style, null, itemClickHandler) as CellItem }.sortedBy {
                                    (it as BirthdayProfileCellItem).profile.lastName
                                }).also {
                                    // Only the first cell of each date group, after sorting by
                                    // last name, is marked as starting a section. Both its
                                    // LiveData and its plain field are set.
                                    it.firstOrNull()?.let {
                                        it.isFirstOfSectionLiveData.assign(true)
                                        it.isFirstOfSection = true
                                    }
                                })
                                // The same list is passed through every fold step and finally
                                // becomes the page content.
                                accumulator
                            }
                    }
                    .toLiveData(pagingConfig)
                    .distinctUntilChanged()
            )
        }
    }

    /**
     * `_isRefreshing` is set false after `runCatching` returns, so a failed load still clears the
     * refresh state.
     */
    override fun refresh() = viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) { runCatching {
        _isRefreshing.assign(true)
        context.root.platform.profilesClient.loadBirthdays(context.collection)
    }
        _isRefreshing.assign(false)
    }

    override fun becameVisible() {
        // A "title" entry in `params`, cast to String, overrides `context.title`.
        val config = (style as NavigationControlStyle).createNavBarConfig(
            title = (params?.valueAt("title")?.cast(String::class.java, true) ?: context.title)
        )
        _navBarConfigLiveData.assign(config)

        // Tab bar visibility is applied again on every call, following `rendererShouldHideTabBar`.
        if (context.rendererShouldHideTabBar) {
            context.appModel.hideTabBar()
        } else {
            context.appModel.showTabBar()
        }
    }

}
