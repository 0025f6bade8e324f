/*
 * Defines the bookmarks system channel, describing itself through a fixed ChannelJson.
 */
package com.renmetix.androidcore.engine.database.models

import com.renmetix.androidcore.engine.conf.json.ChannelJson

class BookmarksMainChannelModel : SystemChannelModel(SystemChannelType.BOOKMARKS) {

    override val channelJson: ChannelJson get() {
        // A new ChannelJson is built on each read from literals and the inherited category.
        return ChannelJson(
            1,
            0,
            "bookmarks",
            "Bookmarks",
            category,
            null,
            null
        )
    }
}
