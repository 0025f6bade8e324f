/*
 * Grid cell that shows an event channel with a background image, a formatted event date and its
 * location as meta text. The EventChannelThumbStyle from createStyle provides the height ratio,
 * layout type and image flags. liveBackgroundImage turns each newest-article-with-media value from
 * the DAO into one image link, or null.
 */
package com.renmetix.androidcore.grid.channel

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.grid.channel.style.EventChannelThumbStyle

@Suppress("UNUSED")
open class EventChannelThumbCellItem(
    context: ChannelContext,
    params: Map<String, Any?>?
) : ChannelCellItem(context, params) {

    override val layoutResource: Int
        get() = R.layout.cell_channel_event_thumb

    /**
     * Style for the channel's associated style id
     */
    private val channelThumbStyle: EventChannelThumbStyle
        get() = style as EventChannelThumbStyle

    /**
     * The BAR layout always gets a square 1.0 ratio; every other layout uses the style's ratio.
     */
    fun getHeightRatio(): Float {
        return when (layoutType) {
            GridLayoutType.BAR -> 1.0f
            else -> channelThumbStyle.heightRatio
        }
    }

    private val layoutType: GridLayoutType
        get() {
            // A missing layout type string, or one that fromCode maps to null, falls back to ROWS.
            val layoutType = style.getString(StyleProperty.GRID_LAYOUT_TYPE)
            return layoutType?.let {
                GridLayoutType.fromCode(layoutType)
            } ?: GridLayoutType.ROWS
        }

    /**
     * Priority: the newest article's cover when the style enables it, then DEFAULT_IMAGE, then
     * THUMB_IMAGE, then the style's link, else null; unlike ChannelThumbCellItem, DEFAULT_IMAGE is
     * checked before THUMB_IMAGE.
     */
    val liveBackgroundImage =
        context.database.articleDao()
            .getNewestChannelArticleWithMedia(context.channel.id, context.channel.category)
            .map { articleSourceTags ->
                val newestCoverImageLink = if (channelThumbStyle.useNewestArticleForBackgroundImage) {
                    // The DAO value may be null, so a missing link anywhere in this chain falls
                    // through to channel info.
                    articleSourceTags?.article?.mediaItemForCell?.coverImageLink
                } else {
                    null
                }
                when {
                    (newestCoverImageLink != null) -> {
                        newestCoverImageLink
                    }
                    else -> {
                        val thumbImage = channel.getInfoProperty(ChannelInfoKey.DEFAULT_IMAGE)?.cast(String::class.java, true) ?:
                                channel.getInfoProperty(ChannelInfoKey.THUMB_IMAGE)?.cast(String::class.java, true)
                        when {
                            (thumbImage != null) -> {
                                thumbImage
                            }
                            (channelThumbStyle.backgroundImageLink != null) -> {
                                channelThumbStyle.backgroundImageLink
                            }
                            else -> {
                                null
                            }
                        }
                    }
                }
            }

    /**
     * Null when the event has no start date; a missing end date is passed to formatDateForEvent as
     * null.
     */
    override val date: String? get() = context.channel.eventStartDate?.let { startDate ->
        context.remoteConfig.formatDateForEvent(startDate, context.channel.eventEndDate, context.root.platform.applicationContext)
    }

    override val meta: String? get() = context.channel.getInfoProperty(ChannelInfoKey.LOCATION)?.cast(String::class.java, false)

    /**
     * channelThumbStyle casts style to EventChannelThumbStyle.
     */
    override fun createStyle(): Style = EventChannelThumbStyle(context, fixedStyleData)
}
