/*
 * Channel thumb cell drawn with the icon-banner layout and a ChannelIconBannerCellStyle built from
 * the context and fixedStyleData. Its main image is the channel's THUMB_ICON info property cast to
 * String. That value is read once on first use and is null when the property is absent.
 */
package com.renmetix.androidcore.grid.channel

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.grid.channel.style.ChannelIconBannerCellStyle

class ChannelIconBannerCellItem(
    context: ChannelContext,
    params: Map<String, Any?>?
) : ChannelThumbCellItem(context, params) {
    override val layoutResource = R.layout.cell_channel_icon_banner

    override fun createStyle() = ChannelIconBannerCellStyle(
        context, fixedStyleData
    )

    override val mainImage: String? by lazy {
        channel.getInfoProperty(ChannelInfoKey.THUMB_ICON)?.cast(String::class.java, true)
    }
}
