/*
 * Builds the list of channel cells for this screen, lets the user reorder them and saves the new
 * order. When constructed, a coroutine picks the channels from one of two sources. The first is a
 * remote channel-selector config, found through the style's filter, or the root context when that
 * is requested. The second is the children of the current channel context. Each channel is wrapped
 * in a ChannelListCellItem whose edit flag starts as forceEditMode. Changes to the edit flag pass
 * through editModeEnabled, whose mapping copies the flag into every current ChannelListCellItem.
 * moveItem reorders the published list and passes the channel order to updateChannels, which
 * stores user_sort indices on the IO dispatcher.
 */
package com.renmetix.androidcore.content.index.channellist

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.SingleLiveEvent
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.ChannelContextSelector
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.channel.ChannelListCellItem
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChannelListViewModel(
    internal val context: Context,
    private val params: Map<String, Any?>?
) : KtxViewModel() {

    /**
     * The anonymous subclass sets supportsSwipeAction to true, and the "style" map from params,
     * when present, configures the rest.
     */
    private val style: com.renmetix.androidcore.grid.styling.ChannelsGridStyle =
            object : com.renmetix.androidcore.grid.styling.ChannelsGridStyle(
                    context,
                    params?.valueAt("style")?.cast(
                        Map::class.java,
                        true
                    ) as Map<String, Any?>?
            ) {
                override val supportsSwipeAction: Boolean
                    get() = true
            }
    fun getStyle(): com.renmetix.androidcore.grid.styling.ChannelsGridStyle = style

    private val _cells = MutableLiveData<List<CellItem>>()
    val cells: LiveData<List<CellItem>> = _cells

    /**
     * Each cell's touch-down handler sets the touched view here and then calls postCall.
     */
    val itemTouchDownEvent = SingleLiveEvent<View>()

    /**
     * Each flag below reads a boolean from params and is false when params or the key is missing.
     */
    private val useRootContext: Boolean by lazy {
        params?.valueAt("useRootContext")?.parseBoolean() ?: false
    }

    private val forceEditMode: Boolean by lazy {
        params?.valueAt("forceEditMode")?.parseBoolean() ?: false
    }

    private val editModeAllowed: Boolean by lazy {
        params?.valueAt("editModeEnabled")?.parseBoolean() ?: false
    }

    /**
     * Reading forceEditMode here evaluates that lazy flag while the object is being constructed,
     * so edit mode starts on when it is forced.
     */
    private val _editModeEnabled = MutableLiveData<Boolean>(forceEditMode)
    val editModeEnabled: LiveData<Boolean> = _editModeEnabled.map { editModeEnabled ->
        _cells.value?.forEach {
            if (it is ChannelListCellItem) {
                it.editModeEnabled assign editModeEnabled
            }
        }

        editModeEnabled
    }

    /**
     * The reorder button exists only when editing is allowed and not forced. Its click flips the
     * flag, which is never null because it starts with a value.
     */
    private val editButton: BarButton.ActionIconMenuItem? = if (forceEditMode || !editModeAllowed) null else BarButton.ActionIconMenuItem(
        icon = Icon.REORDER,
        title = "sort",
        clickHandler = {
            _editModeEnabled assign !_editModeEnabled.value!!
        }
    )

    init {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            val channelSelectorConfig = style.filter?.let { filter ->
                context.remoteConfig.findChannelSelectorConfig(filter)
            }

            val channelsJson = channelSelectorConfig?.rawData
            val context: Context = if (useRootContext) this@ChannelListViewModel.context.root else this@ChannelListViewModel.context

            // The selector path runs when remote JSON exists or useRootContext is set, and it gets
            // an empty map when there is no JSON. Otherwise the current context must be a
            // ChannelContext, or cellsList is null.
            val cellsList = if (channelsJson != null || useRootContext) {
                ChannelContextSelector(
                    channelsJson ?: emptyMap(),
                    context
                ).all().map {
                    ChannelListCellItem(
                        it,
                        null,
                        touchDownHandler = {
                            itemTouchDownEvent.value = it
                            itemTouchDownEvent.postCall()
                        }
                    ).apply {
                        editModeEnabled assign forceEditMode
                    }
                }
            } else (this@ChannelListViewModel.context as? ChannelContext)?.getChildren()?.map { channel ->
                ChannelListCellItem(
                    ChannelContext(channel, this@ChannelListViewModel.context),
                    null,
                    touchDownHandler = {
                        itemTouchDownEvent.value = it
                        itemTouchDownEvent.postCall()
                    }
                ).apply {
                    editModeEnabled assign forceEditMode
                }
            }

            // When neither source yields a list, cells keeps no value.
            cellsList?.let { _cells assign it }
        }
    }

    /**
     * Example: [A,B,C,D] with moveItem(1,3) removes B to give [A,C,D], then inserts it at index 2,
     * giving [A,C,B,D]. A forward move lands just before the item that was at newPosition. The
     * method assumes every cell's context is a ChannelContext.
     */
    fun moveItem(oldPosition: Int, newPosition: Int) {
        _cells.value?.let {
            val newOrderTemp = it.toMutableList()
            val element = newOrderTemp[oldPosition]
            newOrderTemp.removeAt(oldPosition)

            if (newPosition < oldPosition) {
                newOrderTemp.add(newPosition, element)
            } else {
                newOrderTemp.add(newPosition - 1, element)
            }

            _cells assign newOrderTemp

            val newOrder = newOrderTemp.map {
                ((it.context as ChannelContext).channel)
            }

            updateChannels(newOrder)
        }
    }

    private fun updateChannels(channels: List<Channel>) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Each channel is rebuilt from its JSON with user_sort set to its list index, so the
            // first gets 0, and all are written in one update.
            val newChannels = channels.mapIndexed { index, channel ->
                Channel.fromJson(
                    channel.toChannelJson().copy(
                        user_sort = index
                    ),
                    channel.root,
                    channel.category
                )
            }

            context.database.channelDao().update(newChannels)
        }
    }

    /**
     * The title comes first from params "title". Otherwise it is the translated channel-order
     * title when the root context is used, or else the context's own title.
     */
    override fun becameVisible() {
        val config = (style as NavigationControlStyle).createNavBarConfig(
            params?.valueAt("title")?.cast(
                String::class.java,
                true
            ) ?: (if (useRootContext)
                context.localize.translate(
                    TranslationKey.CHANNEL_ORDER_TITLE
                )
            else context.title),
            false
        )

        _navBarConfigLiveData assign config.copy(
            buttons = config.buttons + listOfNotNull(editButton)
        )
        // The tab bar is hidden whenever this screen becomes visible.
        context.appModel.hideTabBar()
    }

}
