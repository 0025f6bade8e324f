package com.renmetix.androidcore.engine.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.content.ContentValues
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.paging.LimitOffsetDataSource
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.Callable

// The plumbing of the DAO implementations. They are written by hand, in place of the ones
// room-compiler would make: the @Query texts of the DAO interfaces name tables of an older schema,
// and the schema that runs is the one of the checked-in CoreDatabase_Impl (version 17). A text that
// runs on that schema and finds what its method promises is used as given.

/** "?,?,?" for an IN list of [count] values. */
internal fun marks(count: Int) = List(count) { "?" }.joinToString(",")

internal fun <T> Cursor.rows(row: (Cursor) -> T): List<T> = use { c -> buildList { while (c.moveToNext()) add(row(c)) } }

internal fun <T> RoomDatabase.select(query: SupportSQLiteQuery, row: (Cursor) -> T): List<T> = query(query).rows(row)

internal fun <T> RoomDatabase.select(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> =
    select(SimpleSQLiteQuery(sql, args), row)

/** The first column of the first row, or null. */
internal fun RoomDatabase.long(sql: String, vararg args: Any?): Long? =
    select(sql, *args) { if (it.isNull(0)) null else it.getLong(0) }.firstOrNull()

internal fun RoomDatabase.string(sql: String, vararg args: Any?): String? =
    select(sql, *args) { it.getString(0) }.firstOrNull()

/** Runs [block] off the main thread, or in the caller's transaction when there is one. */
internal suspend fun <T> RoomDatabase.io(inTransaction: Boolean = false, block: () -> T): T =
    CoroutinesRoom.execute(this, inTransaction, Callable(block))

/** Writes in one transaction; its end tells the invalidation tracker. */
internal suspend fun RoomDatabase.write(block: SupportSQLiteDatabase.() -> Unit) =
    io(true) { runInTransaction(Runnable { openHelper.writableDatabase.block() }) }

internal fun SupportSQLiteDatabase.insertAll(table: String, rows: List<ContentValues>, conflict: Int = SQLiteDatabase.CONFLICT_REPLACE) =
    rows.map { insert(table, conflict, it) }

/** Updates each row by the values of its [keys]. */
internal fun SupportSQLiteDatabase.updateAll(table: String, rows: List<ContentValues>, vararg keys: String) =
    rows.forEach { values ->
        update(table, SQLiteDatabase.CONFLICT_ABORT, values, keys.joinToString(" AND ") { "`$it` = ?" },
            keys.map { values.get(it) }.toTypedArray())
    }

/**
 * Updates each row by its [keys], or inserts it when there is none; unlike a REPLACE insert this
 * deletes nothing, so no foreign key cascade runs.
 */
internal fun SupportSQLiteDatabase.upsertAll(table: String, rows: List<ContentValues>, vararg keys: String) =
    rows.forEach { values ->
        val changed = update(table, SQLiteDatabase.CONFLICT_ABORT, values, keys.joinToString(" AND ") { "`$it` = ?" },
            keys.map { values.get(it) }.toTypedArray())
        if (changed == 0) insert(table, SQLiteDatabase.CONFLICT_ABORT, values)
    }

internal fun SupportSQLiteDatabase.deleteAll(table: String, rows: List<ContentValues>, vararg keys: String) =
    rows.forEach { values ->
        delete(table, keys.joinToString(" AND ") { "`$it` = ?" }, keys.map { values.get(it) }.toTypedArray())
    }

internal fun <T> RoomDatabase.live(vararg tables: String, block: () -> T): LiveData<T> =
    invalidationTracker.createLiveData(arrayOf(*tables), false, Callable(block))

/** Pages of [query]; each page's rows are read with [row], then completed with [finish]. */
internal fun <R, T : Any> RoomDatabase.paged(
    query: SupportSQLiteQuery, vararg tables: String, row: (Cursor) -> R, finish: (List<R>) -> List<T>
) = object : DataSource.Factory<Int, T>() {
    override fun create(): DataSource<Int, T> =
        object : LimitOffsetDataSource<T>(this@paged, query, false, true, *tables) {
            override fun convertRows(cursor: Cursor): List<T> = finish(cursor.rows(row))
        }
}
