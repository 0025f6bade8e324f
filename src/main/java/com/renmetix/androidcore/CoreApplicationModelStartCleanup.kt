/*
 * Deletes removed articles, then filtered channels, then search channels, one DAO call each, in
 * that order.
 */
package com.renmetix.androidcore

internal suspend fun CoreApplicationModel.deleteStaleArticlesAndChannels() {
    with(database.articleDao()) {
        deleteRemovedArticles()
    }
    with(database.channelDao()) {
        deleteFilteredChannels()
    }
    with(database.channelDao()) {
        deleteSearchChannels()
    }
}
