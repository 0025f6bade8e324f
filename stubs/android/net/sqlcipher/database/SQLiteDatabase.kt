// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (its native library is built for Android
// devices and can't load on this host): the framework SQLite opens the file; the passphrase isn't applied.
package net.sqlcipher.database

import android.content.Context
import android.database.DatabaseErrorHandler
import java.nio.CharBuffer

class SQLiteDatabase private constructor(private val db: android.database.sqlite.SQLiteDatabase) {

    fun close() = db.close()

    companion object {
        const val OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY

        /** The passphrase's UTF-8 bytes. */
        @JvmStatic
        fun getBytes(chars: CharArray): ByteArray {
            val buffer = Charsets.UTF_8.encode(CharBuffer.wrap(chars))
            return ByteArray(buffer.remaining()).also { buffer.get(it) }
        }

        /** There is no native library to load. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun loadLibs(context: Context) {}

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun openDatabase(
            path: String,
            password: ByteArray,
            factory: android.database.sqlite.SQLiteDatabase.CursorFactory?,
            flags: Int,
            hook: Any?,
            errorHandler: DatabaseErrorHandler?,
        ) = SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags, errorHandler))
    }
}
