/*
 * Builds the grid cells for an index screen by turning channel contexts into cells and merging in
 * inserts at their targeted positions. Cells are plain thumbnails, or section headers followed by
 * their children when sections are on. The cell list is a MediatorLiveData with two sources, the
 * channel contexts and the schedule, and both rebuild cells through getContextCells. That method
 * reads the shared sectionParents and scheduledInserts fields. A schedule change reloads inserts
 * on the IO dispatcher and rebuilds only when a hash of their data differs from the last one seen.
 */
package com.renmetix.androidcore.content.index

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.analytics.PageViewContentType
import com.renmetix.androidcore.engine.analytics.PageViewEventData
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.ChannelContextSelector
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.channel.ChannelThumbType
import com.renmetix.androidcore.grid.styling.ChannelsGridStyle
import com.renmetix.androidcore.json.valueAt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IndexViewModel(
    private val context: Context,
    private val params: Map<String, Any>?
) : KtxViewModel() {

    val style = ChannelsGridStyle(context, params?.valueAt("style")?.cast())

    val isRefreshing = context.appModel.isRefreshing.map { it }
    private var scheduledInserts = context.schedule.createInsertsForContext(context)
    /**
     * Each insert's data is sorted by key before hashing, so map ordering alone never changes the
     * fingerprint that later schedule updates are compared against.
     */
    private var scheduledInsertsDataMd5 = scheduledInserts
        .map { it?.data?.toSortedMap() }
        .toString()
        .md5()
    private val remoteConfig = context.remoteConfig
    private var scheduleJob: Job? = null

    private val _cells = MediatorLiveData<List<CellItem>>()
    val cells: LiveData<List<CellItem>> = _cells

    override val pageViewEventPageType = PageViewEventPageType.INDEX

    /**
     * Only channel contexts report content data; any other context gives null.
     */
    override val pageViewEventData: PageViewEventData? = (context as? ChannelContext)?.let {
        PageViewEventData(PageViewContentType.CHANNEL, it.channel.id.toString())
    }

    private val channelSelector = ChannelContextSelector(
        style.filter?.let { remoteConfig.findChannelSelectorConfig(it) }?.rawData ?: mapOf(),
        context
    )
    /**
     * Set as a side effect of the sections mapping below; it stays null when sections are off, so
     * no cell is then treated as a header.
     */
    private var sectionParents: List<ChannelContext>? = null
    private val channelContexts: LiveData<List<ChannelContext>> = if (!style.useSections) {
        channelSelector.allLive()
    } else {
        channelSelector.channelSectionsLive().map { sections ->
            // Keep the parents of the sections, so their cells can be styled as section headers later.
            sectionParents = sections.map { it.first }
            // Now let's create a flat list of channel contexts.
            // Parent channels first, followed by their children. Put it all into a big flat list for convenience.
            sections.flatMap { section -> listOf(section.first).plus(section.second) }
        }
    }

    private fun getContextCells(channelContexts: List<ChannelContext>): List<CellItem> {
        val inserts = getInserts()
        val cellItems = channelContexts.map { channelContext ->
            val isSectionHeader = !sectionParents.isNullOrEmpty()
                    && sectionParents!!.any { it.channel == channelContext.channel }
            if (isSectionHeader) {
                // This is a channel context that's the parent in a section; let's style it as
                // a section header.
                channelContext.createCellItem(ChannelThumbType.SECTION_HEADER, null)
            } else {
                channelContext.createCellItem(style.thumbType, null)
            }
        }
        val cells = ArrayList<CellItem>(cellItems.size + inserts.size)
        cells.addAll(cellItems)
        // Inserts come sorted by targeted index, so each index counts earlier inserts too; e.g.
        // with 3 channel cells, inserts at 1 and 10 give cell, insert, cell, cell, insert, with 10
        // clamped to 4.
        inserts.forEach { (insert, cell) ->
            // Inserts beyond the end of the list are appended
            cells.add(insert.targetedIndex!!.coerceAtMost(cells.size), cell)
        }
        return cells
    }

    /**
     * Returns a map of inserts for the view model. Note that only those with a non-null
     * targeted index (style inserts or scheduled inserts) will be included.
     */
    private fun getInserts(): Map<Insert, CellItem> {
        // Style inserts precede scheduled ones; the stable sort keeps that order for equal
        // indices, and equal Insert keys collapse into one map entry.
        return (style.inserts + scheduledInserts)
            .filter { it?.targetedIndex != null } // Only include inserts that have a targeted index
            .mapNotNull { insert ->
                val cell = insert?.createCellItem()
                // The null check also lets insert be used as non-null in the pair.
                if (insert != null && cell != null) insert to cell else null
            }
            .sortedBy { it.first.targetedIndex }
            .toMap()
    }

    init {
        _cells.addSource(channelContexts) { contexts ->
            _cells.assign(getContextCells(contexts))
        }
        _cells.addSource(context.schedule.scheduleLiveData) {
            // Cancelling the earlier reload stops a slower, stale result from overwriting a newer
            // one.
            scheduleJob?.cancel()
            scheduleJob = viewModelScope.launch {
                val inserts = withContext(Dispatchers.IO) { context.schedule.createInsertsForContext(context) }
                val dataMd5 = inserts.map { it?.data?.toSortedMap() }.toString().md5()
                if (dataMd5 != scheduledInsertsDataMd5) {
                    scheduledInsertsDataMd5 = dataMd5
                    scheduledInserts = inserts
                    // If channel contexts have not emitted yet, nothing is rebuilt here; their
                    // first emission picks up the stored inserts.
                    channelContexts.value?.let {
                        _cells.assign(getContextCells(it))
                    }
                }
            }
        }
        // Tab bar visibility is applied both here and on each becameVisible.
        if (context.rendererShouldHideTabBar) {
            context.appModel.hideTabBar()
        } else {
            context.appModel.showTabBar()
        }
    }

    override fun becameVisible() {
        _navBarConfigLiveData.assign(style.createNavBarConfig(
            params?.valueAt("title")?.cast() ?: context.title,
            params?.valueAt("collapsibleNavBar")?.parseBoolean() ?: false
        ))
        if (context.rendererShouldHideTabBar) {
            context.appModel.hideTabBar()
        } else {
            context.appModel.showTabBar()
        }

        // Report the page view to analytics
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            addPageViewEvent(context.analytics)
        }
    }

    /**
     * runCatching swallows failures from the full refresh, so the returned Job ends normally;
     * callers can join it to wait for completion.
     */
    fun refresh(): Job {
        return viewModelScope.launch {
            runCatching {
                context.appModel.initiateFullRefresh()
            }
        }
    }
}
