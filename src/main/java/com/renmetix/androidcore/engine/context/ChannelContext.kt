/*
 * Represents one database Channel as a Context node and decides how it is shown, using the
 * channel's own fields, remote layout config and its child count. Component type, layout params
 * and behavior are computed once per instance on first access; the empty-state message and insert
 * count are recomputed on every read. Suspend helpers and LiveData query the DAOs by the channel's
 * id together with its category. Cell items are chosen by thumb type, where a remote layout value
 * can replace the caller's default.
 */
package com.renmetix.androidcore.engine.context

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import com.renmetix.androidcore.engine.channel.ChannelBehaviorConfiguration
import com.renmetix.androidcore.engine.channel.ChannelBehaviorType
import com.renmetix.androidcore.engine.channel.ChannelContentType
import com.renmetix.androidcore.engine.config.SectionKey
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.models.ArticleWithSourceAndTags
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.EmptyContentMessage
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.grid.channel.ChannelCellItem
import com.renmetix.androidcore.grid.channel.ChannelIconBannerCellItem
import com.renmetix.androidcore.grid.channel.ChannelIconThumbCellItem
import com.renmetix.androidcore.grid.channel.ChannelThumbCellItem
import com.renmetix.androidcore.grid.channel.ChannelThumbType
import com.renmetix.androidcore.grid.channel.ChannelTitleThumbCellItem
import com.renmetix.androidcore.grid.channel.ChannelsSectionHeaderViewCellItem
import com.renmetix.androidcore.grid.channel.EventChannelThumbCellItem
import com.renmetix.androidcore.grid.channel.NikosBoxCellItem
import com.renmetix.androidcore.grid.styling.MagazineGridStyle
import com.renmetix.androidcore.json.rawJsonType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ChannelContext(
        val channel: Channel,
        parent: Context
) : Context(parent) {

    /**
     * Only the wrapped channels are compared, so contexts holding equal channels under different
     * parents count as equal.
     */
    override fun isEqual(other: Context): Boolean = other is ChannelContext && this.channel.isEqual(other.channel)

    val childrenLiveData: LiveData<List<Channel>> by lazy {
        database.channelDao().getChannelChildrenLiveData(channel.id, channel.category)
    }

    val componentType: ComponentType by lazy {
        // The checks run in order, so a channel with both a link and a pluginLink resolves to URL.
        when {
            channel.link != null -> ComponentType.URL
            channel.pluginLink != null -> ComponentType.PLUGIN
            channel.contentType == ChannelContentType.PEOPLE_FINDER -> ComponentType.PEOPLEFINDER
            channel.contentType == ChannelContentType.TICKET -> ComponentType.TICKET
            channel.contentType == ChannelContentType.SCANNER -> ComponentType.SCANNER
            else -> {
                // Remote layout config is consulted only for channels with no link, no plugin link
                // and none of the special content types.
                remoteConfig.value(this, SectionKey.LAYOUT, "type")?.cast<String>(true)?.let { ComponentType.forCode(it) }
                        ?: run {
                            // Reached when the remote "type" is absent or not recognised by
                            // forCode. runBlocking blocks the thread that first reads
                            // componentType until the count query returns: 3 children give INDEX,
                            // 0 give MAGAZINE.
                            runBlocking {
                                val childrenCount = database.channelChannelDao().getChannelChildrenCount(channel.id, channel.category)
                                if (childrenCount > 0)
                                    ComponentType.INDEX
                                else
                                    ComponentType.MAGAZINE
                            }
                        }
            }
        }
    }

    val componentParams: Map<String, Any>? by lazy {
        // The value is parsed once and cached; it stays null when the layout section has no
        // "params" entry.
        remoteConfig.value(this, SectionKey.LAYOUT, "params")?.parse(rawJsonType) as Map<String, Any>?
    }

    val behavior: ChannelBehaviorConfiguration by lazy {
        ChannelBehaviorConfiguration(remoteConfig, this)
    }

    val emptyContentMessage: EmptyContentMessage
        get() = if (behavior.type == ChannelBehaviorType.USER_CONFIGURABLE) {
            EmptyContentMessage.create(
                    localize,
                    TranslationKey.EMPTY_CONFIGURABLE_CHANNEL_TITLE,
                    TranslationKey.EMPTY_CONFIGURABLE_CHANNEL_MESSAGE,
                    button = TranslationKey.EMPTY_CONFIGURABLE_CHANNEL_BUTTON)
        } else {
            EmptyContentMessage.create(
                    localize,
                    TranslationKey.EMPTY_CHANNEL_TITLE,
                    TranslationKey.EMPTY_CHANNEL_MESSAGE,
                    button = TranslationKey.EMPTY_CHANNEL_BUTTON)
        }

    val emptyFilteredContentMessage: EmptyContentMessage?
        get() = null

    val numberOfInserts: Int
        get() = schedule.createInsertsForContext(this).size + MagazineGridStyle(this, null).inserts.size

    override val title: String
        get() = channel.localizedTitle(localize)

    override fun toParcelable(): ContextParcelable {
        // The parent chain is serialized recursively, and a root context stores null as its
        // parent.
        return ContextParcelable(ContextTypeKey.CHANNEL, channel, parent?.toParcelable(), rendererShouldHideTabBar)
    }

    /**
     * Returns the number of articles in the channel.
     */
    suspend fun getNumberOfArticles(): Int {
        return database.articleDao().getNumberOfChannelArticles(channel.id, channel.category)
    }

    suspend fun getNewestArticle(): ArticleWithSourceAndTags {
        return database.articleDao().getNewestChannelArticle(channel.id, channel.category)
    }

    /**
     * Runs the child-count query on the IO dispatcher, so it can be called from the main thread.
     */
    suspend fun getChildrenCount(): Int = withContext(Dispatchers.IO) {
        database.channelChannelDao().getChannelChildrenCount(this@ChannelContext.channel.id, this@ChannelContext.channel.category)
    }

    suspend fun getChildren(): List<Channel> = withContext(Dispatchers.IO) {
        database.channelDao().getChannelChildren(this@ChannelContext.channel.id, this@ChannelContext.channel.category)
    }

    suspend fun getTags(): List<String> = withContext(Dispatchers.IO) {
        database.channelTagDao().getChannelTags(channel.id, channel.category)
    }

    override val supportsBadge: Boolean = true

    /**
     * The channel's own id comes first, followed by its children's ids, so the badge counts
     * new-article notifications across all of them.
     */
    override val badgeLabel: LiveData<String?> = liveData(Dispatchers.IO) {
        val channelIds = mutableListOf(channel.id)
        channelIds.addAll(database.channelChannelDao().getChannelChildrenIds(channel.id, category = channel.category))

        // emitSource switches the badge to follow the live count query, and distinctUntilChanged
        // skips repeated equal counts before they are mapped.
        emitSource(
            database.contentNotificationDao().getNewChannelArticleNotificationsCountLive(channelIds).distinctUntilChanged().map {
                // A null or zero count gives null (no badge). Larger counts are capped, so 150
                // shows as "99" and 7 shows as "7".
                if (it != null && it > 0) {
                    it.coerceAtMost(99).toString()
                } else {
                    null
                }
            }
        )
    }

    fun createCellItem(defaultThumbType: ChannelThumbType, params: Map<String, Any?>?): ChannelCellItem {
        val thumbType = determineThumbType(defaultThumbType)
        return when (thumbType) {
            ChannelThumbType.TITLE -> ChannelTitleThumbCellItem(this, params)
            ChannelThumbType.NORMAL -> ChannelThumbCellItem(this, params)
            ChannelThumbType.ICON -> ChannelIconThumbCellItem(this, params)
            ChannelThumbType.ICON_BANNER -> ChannelIconBannerCellItem(this, params)
            ChannelThumbType.LIST -> NikosBoxCellItem(this, params)
            ChannelThumbType.EVENT -> EventChannelThumbCellItem(this, params)
            ChannelThumbType.SECTION_HEADER -> ChannelsSectionHeaderViewCellItem(this, params)
            // These two types have no cell of their own, so a warning is logged and the normal
            // thumb cell is used.
            ChannelThumbType.CAROUSEL,
            ChannelThumbType.BUTTON -> {
                Log.w("Channels", "ChannelThumb type ${thumbType} is not implemented yet. Falling back to normal type.")
                ChannelThumbCellItem(this, params)
            }
        }
    }

    private fun determineThumbType(defaultThumbType: ChannelThumbType): ChannelThumbType {
        // A section-header default is never overridden by remote config.
        if (defaultThumbType == ChannelThumbType.SECTION_HEADER) {
            return defaultThumbType
        }
        // The first layout value found along the context chain wins. If the value is missing or
        // fromCode does not recognise it, the result is null, so a caller passing NORMAL keeps
        // NORMAL.
        val remoteThumbType = remoteConfig.firstLayoutValueFromContextChain(this, StyleableComponentName.CHANNEL_THUMB_TYPE.code)
                ?.cast<String>(false)?.let { ChannelThumbType.fromCode(it) }
        return remoteThumbType ?: defaultThumbType
    }

}
