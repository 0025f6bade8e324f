/*
 * Builds a two-section table with one menu row for the search channel filter and one for the date
 * filter. Each row's value is mapped from the matching LiveData, so the shown label follows the
 * current filter without rebuilding the sections. Selecting a row builds a destination bundle from
 * the stored context and the item's params, then navigates by key to that filter's screen.
 */
package com.renmetix.androidcore.content.search.filter

import android.view.View
import androidx.lifecycle.LiveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.feature.SearchConfig
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.i18n.capitalize
import com.renmetix.androidcore.engine.search.SearchDateFilter
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.MenuValueTableItem
import java.util.Locale

/**
 * `_context` is kept because `handleSelect` passes it to `prepareDestinationVariablesBundle`; the
 * superclass gets `null` and that context's root.
 */
class FiltersTable(
    private val _context: Context,
    private val searchConfig: SearchConfig,
    channelFilter: LiveData<ChannelContext?>,
    dateFilter: LiveData<SearchDateFilter?>
)
    : Table(null, _context.root) {

    /**
     * Keys that `handleSelect` compares to choose a navigation target; the codes are "channel" and
     * "date".
     */
    enum class FilterTableItemKey(override val code: String) : TableItemKey {
        CHANNEL("channel"),
        DATE("date"),
    }

    init {
        // Sections are assigned once at construction; only the row values change afterwards,
        // through the mapped LiveData.
        _sections.assign(
            listOf(
                TableSection( // 1 section
                    listOf(
                        MenuValueTableItem(
                            key = FilterTableItemKey.CHANNEL,
                            title = context.localize.translate(TranslationKey.SEARCH_CHANNEL_FILTER_TITLE),
                            table = this,
                            valueLive = channelFilter.map {
                                // A null channel means no channel filter, shown as the translated
                                // "all" text, capitalized with `Locale.US` rather than the device
                                // locale.
                                it?.title
                                    ?: context.localize.translate(TranslationKey.SEARCH_CHANNEL_FILTER_ALL).capitalize(Locale.US)
                            },
                        ),
                    ),
                    table = this,
                ),
                TableSection( // 2 section
                    listOf(
                        MenuValueTableItem(
                            key = FilterTableItemKey.DATE,
                            title = context.localize.translate(TranslationKey.SEARCH_TIME_FILTER_TITLE),
                            table = this,
                            valueLive = dateFilter.map {
                                // A null date filter shows the same label as
                                // `SearchDateFilter.ANY`, so no filter and ANY look identical.
                                it?.getLabel(context.localize)
                                    ?: SearchDateFilter.ANY.getLabel(context.localize)
                            },
                        ),
                    ),
                    table = this,
                ),
            )
        )
    }

    override fun handleSelect(
        item: TableItem,
        onView: View,
        initiateFullRefreshIfNeeded: Boolean
    ) {
        // Built before the key check, so it is prepared even for a key that leads nowhere.
        val bundle = ContentNavigation.prepareDestinationVariablesBundle(
            context = _context,
            contextParams = item.params,
        )
        // Only these two keys navigate; any other item is ignored.
        if (item.key == FilterTableItemKey.CHANNEL) {
            onView.findContentNavController().navigateSafe(R.id.to_searchChannelFilter, bundle)
        } else if (item.key == FilterTableItemKey.DATE) {
            // `navigateSafe` is used for both targets, keeping the two branches symmetric.
            onView.findContentNavController().navigateSafe(R.id.to_searchDateFilter, bundle)
        }
    }
}
