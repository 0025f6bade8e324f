package com.renmetix.androidcore.content.search.filter

import android.view.View

import androidx.lifecycle.LiveData

import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.settings.PreferenceOption
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.feature.SearchConfig
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.i18n.capitalize
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.CheckBoxTableItem

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Channel selector table
 */
class ChannelFilterTable(
    private val _context: Context,
    private val searchConfig: SearchConfig,
    val coroutineScope: CoroutineScope,
    val initContext: LiveData<ChannelContext?>,
    val contextSelectHandler: ((ChannelContext?) -> Unit)
) : Table(null, _context.root) {
    // the channel contexts that can be selected in this table
    private var channelContexts: List<ChannelContext> = listOf()

    // the channel defining the current table context
    private val parentChannelContext = if (!searchConfig.useRootContext) {
        // A failed cast leaves this null, which makes getFilterableChannels use the root platform
        // channels.
        context as? ChannelContext?
    } else {
        null
    }

    /**
     * Existing items are unchecked at once, but the new sections arrive later, after the database
     * work.
     */
    fun initTable() {
        // reset selections
        items?.map { it.isSelected.set(false) }

        // initialize the table on the IO thread since it involves a database call
        coroutineScope.launch(coroutineScope.coroutineContext + Dispatchers.IO) {
            val tableSections = mutableListOf<TableSection>()

            // 'all' section option is the default option for the search page
            var tableItems = listOf<TableItem>(
                CheckBoxTableItem(
                    option = PreferenceOption(tag = "any",
                        context.localize.translate(TranslationKey.SEARCH_CHANNEL_FILTER_ALL).capitalize(Locale.US)),
                    selected = initContext.value == null,
                    table = this@ChannelFilterTable)
            )
            // The "any" section is always added first, so it sits above the channel section.
            tableSections.add(TableSection(items = tableItems, table = this@ChannelFilterTable))

            // Written from the IO coroutine; until it finishes, handleSelect sees an empty list
            // and reports null, as for "any".
            channelContexts = getFilterableChannels()

            tableItems = channelContexts.map { channelContext ->
                CheckBoxTableItem(option = PreferenceOption(tag = channelContext.channel.id.toString(),
                    label = channelContext.title ?: channelContext.channel.id.toString()),
                    selected = initContext.value?.isEqual(channelContext) ?: false,
                    table = this@ChannelFilterTable)
            }
            tableSections.add(TableSection(items = tableItems, table = this@ChannelFilterTable))
            // call assign to assign the table sections to our table with a batch update from the main thread
            assign(_sections, tableSections)
        }
    }

    override fun handleSelect(
        item: TableItem,
        onView: View,
        initiateFullRefreshIfNeeded: Boolean
    ) {
        super.handleSelect(item, onView, initiateFullRefreshIfNeeded)
        // Throws ClassCastException if the table holds any other item type; every item built in
        // initTable is a CheckBoxTableItem.
        item as CheckBoxTableItem

        items?.forEach { tableItem ->
            tableItem as CheckBoxTableItem
            // Single selection: only items sharing the picked tag stay checked, so picking a
            // channel unchecks "any" and the reverse.
            tableItem.isSelected.set(tableItem.option.tag ==  item.option.tag)
        }

        // null when the "any" option was selected
        val selectedChannelContext = channelContexts.firstOrNull { item.option.tag == it.channel.id.toString() }

        // call the select handler with the channel context we selected
        contextSelectHandler(selectedChannelContext)
    }

    // find all channels that match the search config
    private suspend fun getFilterableChannels() = withContext(Dispatchers.IO) {
        val filterableChannels = if (searchConfig.useRootContext || parentChannelContext == null) {
            context.database.channelDao().getRootPlatformChannels()
        } else {
            // An empty child list also falls back to the root platform channels, so a leaf channel
            // still offers choices.
            context.database.channelDao().getChannelChildren(
                id = parentChannelContext.channel.id,
                category = parentChannelContext.channel.category
            ).takeIf { it.isNotEmpty() }?: context.database.channelDao().getRootPlatformChannels()
        }

        // if there is no filter specified, then include any channels that have at least one source
        // otherwise, try and find the selector config and match any channels
        searchConfig.filter.let { channelSelectorId ->
            if (channelSelectorId.isNullOrEmpty()) {
                filterableChannels.filter { channel ->
                    // if our channel has any sources return it
                    context.database.sourceDao().getChannelSourceCount(channel.id) > 0
                }.map { channel ->
                    ChannelContext(channel, context)
                }
            } else {
                val channelSelectorConfig = context.remoteConfig.findChannelSelectorConfig(channelSelectorId)
                // An unknown selector id lists every candidate channel, including ones with no
                // sources.
                if (channelSelectorConfig == null) {
                    filterableChannels.map { channel -> ChannelContext(channel, context)}
                } else {
                    // Each channel costs one source-count query; the selector match runs only on
                    // channels that have sources.
                    filterableChannels.filter { channel ->
                        // if our channel has any sources return it
                        context.database.sourceDao().getChannelSourceCount(channel.id) > 0
                    }.map { channel ->
                        ChannelContext(channel, context)
                    }.filter { channelContext ->
                        channelSelectorConfig.matches(channelContext)
                    }
                }
            }
        }
    }
}
