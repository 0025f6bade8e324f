// Stand-in for SQLCipher's net.sqlcipher.database.SupportFactory: Room's open helper is the framework SQLite's
// (see SQLiteDatabase.kt); the passphrase isn't applied.
package net.sqlcipher.database

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

@Suppress("UNUSED_PARAMETER")
class SupportFactory(passphrase: ByteArray) : SupportSQLiteOpenHelper.Factory by FrameworkSQLiteOpenHelperFactory()
