/*
 * Implements the channel store over a RoomDatabase with hand-written SQL. Reads run through db.io
 * and map each cursor row with toChannel. Writes turn each Channel into ContentValues and run
 * inside one db.write transaction. The LiveData variants re-run their query whenever the
 * invalidation tracker reports a change to one of the tables they name. Platform channels are
 * selected by the fixed category; the bookmarks and search channels are found by their model's
 * category, and bookmarks are built from the model's JSON when absent.
 */
package com.renmetix.androidcore.engine.database.dao

import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.models.BookmarksMainChannelModel
import com.renmetix.androidcore.engine.database.models.SearchChannelModel
import com.renmetix.androidcore.engine.database.models.SystemChannelModel
import com.renmetix.androidcore.engine.database.models.SystemChannelType

private const val PLATFORM = "platform_channel"
/**
 * Selects the children of one parent. ChannelChannel links parent and child by both id and
 * category, so a child id stored under another category stays out. Results follow user_sort, then
 * sort.
 */
private const val CHILDREN = "SELECT c.* FROM Channel c JOIN ChannelChannel cc ON c.id = cc.childId AND " +
    "c.category = cc.childChannelCategory WHERE cc.parentId = ? AND cc.parentChannelCategory = ? ORDER BY c.user_sort, c.sort"

class ChannelDao_Impl(private val db: RoomDatabase) : ChannelDao {

    private fun channels(sql: String, vararg args: Any?) = db.select(sql, *args) { it.toChannel() }

    /**
     * The whole list goes through one transaction, so a row that fails rolls back the rows written
     * before it in the same call.
     */
    private suspend fun write(channels: List<Channel>, op: androidx.sqlite.db.SupportSQLiteDatabase.(List<android.content.ContentValues>) -> Unit) =
        db.write { op(channels.map { it.values() }) }

    /**
     * CONFLICT_ABORT makes an existing (id, category) pair fail the insert instead of replacing
     * the stored row.
     */
    override suspend fun insert(channel: Channel) =
        write(listOf(channel)) { insertAll("Channel", it, SQLiteDatabase.CONFLICT_ABORT) }

    override suspend fun insertOrUpdate(channel: Channel) = write(listOf(channel)) { upsertAll("Channel", it, "id", "category") }

    override suspend fun update(channel: Channel) = update(listOf(channel))

    override suspend fun update(channels: List<Channel>) = write(channels) { updateAll("Channel", it, "id", "category") }

    override suspend fun delete(channel: Channel) = delete(listOf(channel))

    override suspend fun delete(channels: List<Channel>) = write(channels) { deleteAll("Channel", it, "id", "category") }

    private suspend fun deleteCategory(category: String) = db.write { delete("Channel", "category = ?", arrayOf(category)) }

    override suspend fun deleteFilteredChannels() = deleteCategory("filtered_channel")

    override suspend fun deleteSearchChannels() = deleteCategory(SystemChannelType.SEARCH.type)

    /**
     * The select list fills Article's columns by position, so it must follow the table's column
     * order. The row keeps its id and content, and the two bound values take the second and third
     * columns. OR IGNORE leaves an already stored copy in place, and LIMIT 1 takes a single row
     * when the article sits in several channels.
     */
    override suspend fun addArticle(channelId: Long, articleId: Long) = db.write {
        execSQL(
            "INSERT OR IGNORE INTO Article SELECT id, ?, ?, cdate, mdate, link, title, intro, content, descr, authorId, " +
                "authorName, media, meta, numberOfLikes, numberOfComments, liked, sort, coverMedia, sourceId, contentSpecTag, " +
                "workUUID FROM Article WHERE id = ? LIMIT 1",
            arrayOf(channelId, PLATFORM, articleId)
        )
    }

    override suspend fun findPlatformChannelById(id: Long) =
        db.io { channels("SELECT * FROM Channel WHERE id = ? AND category = ?", id, PLATFORM).firstOrNull() }

    override suspend fun getPlatformChannelsById(ids: List<Long>) = db.io {
        // For ids [3, 8] the text becomes "id IN (?,?)" and the arguments are PLATFORM, 3, 8, in
        // placeholder order.
        channels("SELECT * FROM Channel WHERE category = ? AND id IN (${marks(ids.size)})", PLATFORM, *ids.toTypedArray())
    }

    override suspend fun getAllPlatformChannels() =
        db.io { channels("SELECT * FROM Channel WHERE category = ? ORDER BY user_sort, sort", PLATFORM) }

    override suspend fun getRootPlatformChannels() =
        db.io { channels("SELECT * FROM Channel WHERE category = ? AND root = 1 ORDER BY user_sort, sort", PLATFORM) }

    override suspend fun getPlatformChannels(query: SupportSQLiteQuery) = db.io { db.select(query) { it.toChannel() } }

    override fun getLivePlatformChannels(query: SupportSQLiteQuery) =
        db.live("Channel", "ChannelSource", "ChannelChannel", "ChannelTag") { db.select(query) { it.toChannel() } }

    override suspend fun getChannelChildren(id: Long, category: String) = db.io { channels(CHILDREN, id, category) }

    override fun getChannelChildrenLiveData(id: Long, category: String) =
        db.live("Channel", "ChannelChannel") { channels(CHILDREN, id, category) }

    override suspend fun getChannelsContainingSource(sourceId: Long) = db.io {
        channels("SELECT c.* FROM Channel c JOIN ChannelSource cs ON c.id = cs.channelId AND c.category = cs.channelCategory " +
            "WHERE cs.sourceId = ? ORDER BY c.user_sort, c.sort", sourceId)
    }

    /**
     * System channels are found by category alone, and LIMIT 1 returns one row even if several
     * share that category.
     */
    private suspend fun stored(model: SystemChannelModel) =
        db.io { channels("SELECT * FROM Channel WHERE category = ? LIMIT 1", model.category).firstOrNull() }

    private suspend fun created(model: SystemChannelModel) =
        Channel.fromJson(model.channelJson, model.isRoot, model.category).also { insert(it) }

    override suspend fun getBookmarksChannel() = BookmarksMainChannelModel().let { stored(it) ?: created(it) }

    override suspend fun createNewSearchChannel() = SearchChannelModel().let { if (stored(it) == null) created(it) else null }

    /**
     * Throws NullPointerException when no search channel is stored, so createNewSearchChannel has
     * to have run first.
     */
    override suspend fun getSearchChannel() = stored(SearchChannelModel())!!

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
