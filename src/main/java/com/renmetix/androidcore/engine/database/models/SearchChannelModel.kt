/*
 * Describes the search system channel and builds a new ChannelJson titled Search, with the search
 * category, on each read.
 */
package com.renmetix.androidcore.engine.database.models

import com.renmetix.androidcore.engine.conf.json.ChannelJson

class SearchChannelModel : SystemChannelModel(SystemChannelType.SEARCH) {
    override val channelJson: ChannelJson
        get() = ChannelJson(
            1,
            0,
            "Search",
            "Search",
            category,
            null,
            null
        )
}
