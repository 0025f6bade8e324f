/*
 * Links a parent channel to a child channel, both categories defaulting to platform_channel, and
 * builds such a link from parsed JSON.
 */
package com.renmetix.androidcore.engine.database.entity.join

import com.renmetix.androidcore.engine.conf.json.ChannelChannelJson

data class ChannelChannel(
    val parentId: Long,
    val parentChannelCategory: String = "platform_channel",
    val childId: Long,
    val childChannelCategory: String = "platform_channel"
) {
    companion object {
        fun fromJson(json: ChannelChannelJson): ChannelChannel? {
            val parent = json.parent
            val child = json.child
            // A missing parent yields null rather than a link; parent goes through toLong while
            // child is taken as is.
            return if (parent != null)
                ChannelChannel(
                    parentId = parent.toLong(),
                    childId = child,
                )
            else
                null
        }
    }
}
