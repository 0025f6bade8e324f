/*
 * Base for system channels: the category comes from the type's string, and each channel is root
 * unless a subclass overrides it.
 */
package com.renmetix.androidcore.engine.database.models

import com.renmetix.androidcore.engine.conf.json.ChannelJson

abstract class SystemChannelModel constructor(type: SystemChannelType) {

    open val category: String = type.type

    open val isRoot: Boolean = true

    abstract val channelJson: ChannelJson
}
