/*
 * Defines the app's Room database and hands out one process-wide instance. Depending on
 * encryptionEnabled, that instance is built either plain or encrypted with SQLCipher. On the
 * encrypted path the passphrase is a hex string kept in PreferencesStore. Before Room opens an
 * existing file, the file is probed with that key. If no key was stored before the call, or the
 * probe fails, the file is deleted and Room starts a new database with the current key. Callers
 * only use invoke and then the DAO accessors.
 */
package com.renmetix.androidcore.engine.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import android.content.Context
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.renmetix.androidcore.engine.generateRandomKey
import com.renmetix.androidcore.engine.toHex
import com.renmetix.androidcore.engine.analytics.*
import com.renmetix.androidcore.engine.database.converters.ContentNotificationTypeConverter
import com.renmetix.androidcore.engine.database.converters.ConversationTypeConverter
import com.renmetix.androidcore.engine.database.converters.DateConverter
import com.renmetix.androidcore.engine.database.converters.MessageTypeConverter
import com.renmetix.androidcore.engine.database.converters.ProfilesCollectionTypeConverter
import com.renmetix.androidcore.engine.database.converters.RawJsonConverter
import com.renmetix.androidcore.engine.database.converters.UUIDTypeConverter
import com.renmetix.androidcore.engine.database.dao.ArticleDao
import com.renmetix.androidcore.engine.database.dao.ChannelDao
import com.renmetix.androidcore.engine.database.dao.ChannelTagDao
import com.renmetix.androidcore.engine.database.dao.CommentDao
import com.renmetix.androidcore.engine.database.dao.ContentNotificationDao
import com.renmetix.androidcore.engine.database.dao.ConversationDao
import com.renmetix.androidcore.engine.database.dao.LatestCommentDao
import com.renmetix.androidcore.engine.database.dao.MessageDao
import com.renmetix.androidcore.engine.database.dao.ProfileCollectionDao
import com.renmetix.androidcore.engine.database.dao.ProfileDao
import com.renmetix.androidcore.engine.database.dao.SourceDao
import com.renmetix.androidcore.engine.database.dao.TagDao
import com.renmetix.androidcore.engine.database.dao.join.ChannelChannelDao
import com.renmetix.androidcore.engine.database.dao.join.ChannelProfileCollectionDao
import com.renmetix.androidcore.engine.database.dao.join.ChannelSourceDao
import com.renmetix.androidcore.engine.database.dao.join.CollectionProfilesDao
import com.renmetix.androidcore.engine.database.entity.*
import com.renmetix.androidcore.engine.database.entity.join.*
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.*
import com.renmetix.androidcore.engine.preferences.PreferencesStore

import java.io.File

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

/**
 * Raising the version needs a migration path. Versions with none fall back to destructive
 * migration, which drops all tables.
 */
@Database(
    entities = [ChannelProfileCollection::class,
        ChannelChannel::class,
        ChannelSource::class,
        ContentNotification::class,
        CollectionProfiles::class,
        Article::class,
        Conversation::class,
        Message::class,
        Profile::class,
        ProfileFts::class,
        Tag::class,
        Channel::class,
        ChannelTag::class,
        LatestComment::class,
        ProfileCollection::class,
        Source::class,
        Comment::class,
        AnalyticsEventData::class
    ],
    version = 17
)
/**
 * Room applies each listed converter wherever an entity field or DAO value has the matching type.
 * The enum converters need a non-null stored code, while the date, UUID and JSON ones pass null
 * through.
 */
@TypeConverters(
    DateConverter::class,
    UUIDTypeConverter::class,
    RawJsonConverter::class,
    ConversationTypeConverter::class,
    ProfilesCollectionTypeConverter::class,
    ContentNotificationTypeConverter::class,
    MessageTypeConverter::class
)
/**
 * Abstract so that Room can generate the concrete class, including an implementation for each DAO
 * accessor below.
 */
abstract class CoreDatabase : RoomDatabase() {

    abstract fun articleDao(): ArticleDao

    abstract fun channelDao(): ChannelDao

    abstract fun channelTagDao(): ChannelTagDao

    abstract fun latestCommentDao(): LatestCommentDao

    abstract fun messageDao(): MessageDao

    abstract fun conversationDao(): ConversationDao

    abstract fun profileDao(): ProfileDao

    abstract fun tagDao(): TagDao

    abstract fun commentDao(): CommentDao

    abstract fun sourceDao(): SourceDao

    abstract fun channelSourceDao(): ChannelSourceDao

    abstract fun channelChannelDao(): ChannelChannelDao

    abstract fun profileCollectionDao(): ProfileCollectionDao

    abstract fun collectionProfilesDao(): CollectionProfilesDao

    abstract fun channelProfileCollectionDao(): ChannelProfileCollectionDao

    abstract fun contentNotificationDao(): ContentNotificationDao

    abstract fun analyticsEventDataDao(): AnalyticsEventDataDao

    companion object {

        /**
         * Preference name under which the hex passphrase is kept between launches.
         */
        private const val DB_KEY_PREFERENCE = "db_key"

        // This enables/disables use of encryption. When false, uses non encrypted database.
        private val encryptionEnabled: Boolean = true

        /**
         * Shared by both builders and by getDatabasePath, so the probe and the deletion act on the
         * very file that Room opens.
         */
        private const val DB_FILENAME = "app.db"

        /**
         * Volatile so that a thread skipping the synchronized block still sees an instance fully
         * published by another thread.
         */
        @Volatile
        private var instance: CoreDatabase? = null

        /**
         * The unlocked read returns the cached database cheaply, and the second read inside the
         * lock stops two racing first callers from building twice. Only the first call's context
         * and preferencesStore are used; once instance is set, later arguments are ignored.
         */
        operator fun invoke(context: Context, preferencesStore: PreferencesStore) = instance ?: synchronized(LOCK) {
            instance ?: if (!encryptionEnabled)
                buildDatabase(context).also { instance = it }
            else
                buildEncryptedDatabase(context, preferencesStore).also { instance = it }
        }

        private val LOCK = Any()

        /**
         * Queries run apart from the paging loads, which block their (4-thread) pool until a count
         * query returns: on one shared pool, four loads at once would wait for each other forever.
         */
        private val queryExecutor = Dispatchers.IO.asExecutor()

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context,
                CoreDatabase::class.java, DB_FILENAME
            ).fallbackToDestructiveMigration()
                .setQueryExecutor(queryExecutor)
                .build()

        /**
         * Builds an encrypted database with Sqlcipher,
         * If built on an existing database and integrity check fails, then
         * it will generate a new key and delete the old database file, before
         * creating new database
         */
        private fun buildEncryptedDatabase(context: Context, preferencesStore: PreferencesStore) : CoreDatabase {
            // Kept apart from passphrase so the checks below can tell whether a key existed before
            // this call, even after a new one has been generated.
            val storedKey = getDatabaseEncryptionKey(preferencesStore)
            // Example: on first launch getString returns null, so a fresh key is generated, saved
            // under db_key and converted to bytes. On later launches the saved hex string converts
            // to the same bytes, so SQLCipher can reopen the file.
            var passphrase = storedKey?.toCharArray()?.let { SQLiteDatabase.getBytes(it) }
                ?: generateAndStoreDatabaseEncryptionKey(preferencesStore).toCharArray().let { SQLiteDatabase.getBytes(it) }

            // Resolves the path Room will use for DB_FILENAME.
            val dbFile = context.applicationContext.getDatabasePath(DB_FILENAME)
            if(dbFile.exists()) {
                // The native SQLCipher libraries must be loaded before dbIntegrityCheck calls
                // openDatabase. This load only happens when a file exists to probe.
                SQLiteDatabase.loadLibs(context)

                // The file exists but no key was stored before this call,
                // so it cannot be opened with the new key; delete it.
                if(storedKey.isNullOrBlank()) {
                    Log.i(TAG, "deleting previous db...")
                    dbFile.delete()
                }
                else if(!dbIntegrityCheck(passphrase, dbFile)) {
                    // The file cannot be opened with the stored key,
                    // so generate a new key and delete the file
                    passphrase = generateAndStoreDatabaseEncryptionKey(preferencesStore).toCharArray().let { SQLiteDatabase.getBytes(it) }

                    Log.i(TAG, "deleting previous db...")
                    // With the file gone, Room creates a new empty database under the current key,
                    // so all earlier rows are lost. The branch above ends the same way.
                    dbFile.delete()
                }
            }

            // At this point passphrase is either the reused stored key or a key just saved in
            // preferences.
            val encryptionFactory = SupportFactory(passphrase)

            // Uses the same file name, destructive fallback and query executor as buildDatabase;
            // only the SQLCipher open helper differs.
            return Room.databaseBuilder(
                context,
                CoreDatabase::class.java,
                DB_FILENAME
            ).openHelperFactory(encryptionFactory).fallbackToDestructiveMigration()
                .setQueryExecutor(queryExecutor)
                .build()
        }

        /**
         * Checks the integrity of the Sqlcipher DB
         */
        private fun dbIntegrityCheck(dbKey: ByteArray, dbFile : File) : Boolean {
            var db: SQLiteDatabase? = null

            try {
                // Read-only, so the probe cannot change the file. Any exception here, caught below
                // as Throwable, leaves db null and marks the probe as failed.
                db = SQLiteDatabase.openDatabase(
                    dbFile.path,
                    dbKey,
                    null,
                    SQLiteDatabase.OPEN_READONLY,
                    null,
                    null
                )
            }
            catch (e : Throwable) {
                Log.e(TAG, "Error opening db", e)
            }

            // The handle only proves that the open worked, so it is closed at once, before Room
            // opens the same file.
            db?.close()
            return db != null
        }

        private fun generateAndStoreDatabaseEncryptionKey(preferencesStore: PreferencesStore) : String  {
            // Hex encoding lets the random bytes be stored as a preference string and later turned
            // back into passphrase bytes.
            val key = toHex(generateRandomKey())

            // Overwrites any older value under db_key, so the next process start reads this key.
            preferencesStore.edit()
                .putString(DB_KEY_PREFERENCE, key)
                .apply()

            return key
        }

        private fun getDatabaseEncryptionKey(preferencesStore: PreferencesStore): String? {
            // Null when nothing has been stored yet; buildEncryptedDatabase then generates a key.
            return preferencesStore.getString(DB_KEY_PREFERENCE, null)
        }

        private const val TAG = "CoreDatabase"
    }
}
