/*
 * Channel thumb cell that uses the icon-thumb layout. Its main image is the channel's THUMB_ICON
 * info property, cast to String once, on first use.
 */
package com.renmetix.androidcore.grid.channel

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.grid.channel.style.ChannelIconThumbStyle
import com.renmetix.androidcore.grid.channel.style.ChannelThumbStyle

class ChannelIconThumbCellItem(
    context: ChannelContext,
    params: Map<String, Any?>?
) : ChannelThumbCellItem(context, params) {
    override val mainImage: String? by lazy {
        channel.getInfoProperty(ChannelInfoKey.THUMB_ICON)?.cast(String::class.java, true)
    }

    override val layoutResource = R.layout.cell_channel_icon_thumb

    /**
     * The cast succeeds only when style is a ChannelIconThumbStyle, the type createStyle returns;
     * any other style throws ClassCastException here.
     */
    override val channelThumbStyle: ChannelThumbStyle
        get() = style as ChannelIconThumbStyle

    override fun createStyle() = ChannelIconThumbStyle(
        context, fixedStyleData
    )
}
