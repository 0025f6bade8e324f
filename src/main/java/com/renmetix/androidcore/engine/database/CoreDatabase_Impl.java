/*
 * Builds and serves a Room SQLite database of 18 tables: channels and their links, sources,
 * articles with tags and comments, profiles with a full-text index, profile collections,
 * conversations with messages, notifications and queued analytics events. createOpenHelper hands
 * Room a delegate that creates, drops, migrates and validates the schema against schema version 17
 * and a stored identity hash. Every connection opened through it gets foreign keys switched on and
 * the invalidation tracker attached. Each DAO getter lazily builds one DAO implementation bound to
 * this database and caches it in a volatile field. clearAllTables empties every table in one
 * transaction, then checkpoints and vacuums the file.
 */
package com.renmetix.androidcore.engine.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renmetix.androidcore.engine.analytics.AnalyticsEventDataDao;
import com.renmetix.androidcore.engine.analytics.AnalyticsEventDataDao_Impl;
import com.renmetix.androidcore.engine.database.dao.ArticleDao;
import com.renmetix.androidcore.engine.database.dao.ArticleDao_Impl;
import com.renmetix.androidcore.engine.database.dao.ChannelDao;
import com.renmetix.androidcore.engine.database.dao.ChannelDao_Impl;
import com.renmetix.androidcore.engine.database.dao.ChannelTagDao;
import com.renmetix.androidcore.engine.database.dao.ChannelTagDao_Impl;
import com.renmetix.androidcore.engine.database.dao.CommentDao;
import com.renmetix.androidcore.engine.database.dao.CommentDao_Impl;
import com.renmetix.androidcore.engine.database.dao.ContentNotificationDao;
import com.renmetix.androidcore.engine.database.dao.ContentNotificationDao_Impl;
import com.renmetix.androidcore.engine.database.dao.ConversationDao;
import com.renmetix.androidcore.engine.database.dao.ConversationDao_Impl;
import com.renmetix.androidcore.engine.database.dao.LatestCommentDao;
import com.renmetix.androidcore.engine.database.dao.LatestCommentDao_Impl;
import com.renmetix.androidcore.engine.database.dao.MessageDao;
import com.renmetix.androidcore.engine.database.dao.MessageDao_Impl;
import com.renmetix.androidcore.engine.database.dao.ProfileCollectionDao;
import com.renmetix.androidcore.engine.database.dao.ProfileCollectionDao_Impl;
import com.renmetix.androidcore.engine.database.dao.ProfileDao;
import com.renmetix.androidcore.engine.database.dao.ProfileDao_Impl;
import com.renmetix.androidcore.engine.database.dao.SourceDao;
import com.renmetix.androidcore.engine.database.dao.SourceDao_Impl;
import com.renmetix.androidcore.engine.database.dao.TagDao;
import com.renmetix.androidcore.engine.database.dao.TagDao_Impl;
import com.renmetix.androidcore.engine.database.dao.join.ChannelChannelDao;
import com.renmetix.androidcore.engine.database.dao.join.ChannelChannelDao_Impl;
import com.renmetix.androidcore.engine.database.dao.join.ChannelProfileCollectionDao;
import com.renmetix.androidcore.engine.database.dao.join.ChannelProfileCollectionDao_Impl;
import com.renmetix.androidcore.engine.database.dao.join.ChannelSourceDao;
import com.renmetix.androidcore.engine.database.dao.join.ChannelSourceDao_Impl;
import com.renmetix.androidcore.engine.database.dao.join.CollectionProfilesDao;
import com.renmetix.androidcore.engine.database.dao.join.CollectionProfilesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose schema text, validation tables, invalidation list and clear list all
 * name the same 18 tables; adding or renaming a table means changing every one of those places
 * together, or open-time validation fails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabase_Impl extends CoreDatabase {
  // Each DAO field starts null and is filled at most once by its getter under the instance lock;
  // volatile lets the unlocked first read in the getter see a fully built DAO created by another
  // thread.
  private volatile ChannelDao _channelDao;

  private volatile ChannelChannelDao _channelChannelDao;

  private volatile SourceDao _sourceDao;

  private volatile ChannelSourceDao _channelSourceDao;

  private volatile ChannelTagDao _channelTagDao;

  private volatile ArticleDao _articleDao;

  private volatile TagDao _tagDao;

  private volatile AnalyticsEventDataDao _analyticsEventDataDao;

  private volatile CommentDao _commentDao;

  private volatile ProfileDao _profileDao;

  private volatile ProfileCollectionDao _profileCollectionDao;

  private volatile CollectionProfilesDao _collectionProfilesDao;

  private volatile ChannelProfileCollectionDao _channelProfileCollectionDao;

  private volatile ConversationDao _conversationDao;

  private volatile MessageDao _messageDao;

  private volatile ContentNotificationDao _contentNotificationDao;

  private volatile LatestCommentDao _latestCommentDao;

  // Wires the schema delegate into a SupportSQLiteOpenHelper built by the factory from the
  // configuration; Room calls this once when the database is built, and the helper only opens the
  // file when a readable or writable database is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 17 is what the open helper compares with the file's stored version to choose between
    // create, migrate or open. The first string after the delegate must equal the identity hash
    // inserted by createAllTables; the second is a legacy hash Room also accepts when the first
    // one differs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      // Runs only on a brand-new file, in the order tables, indices, FTS table, sync triggers,
      // then the master row; IF NOT EXISTS on each statement keeps a rerun on a partly built file
      // from failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Channels are keyed by the pair (id, category), so id 5 in category "a" and id 5 in
        // category "b" are two separate rows, and every table referring to a channel carries both
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`id` INTEGER NOT NULL, `category` TEXT NOT NULL, `type` TEXT, `info` TEXT, `title` TEXT, `root` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `user_sort` INTEGER NOT NULL, `checksum` TEXT, `eventStart` TEXT, `eventEnd` TEXT, `language` TEXT, PRIMARY KEY(`id`, `category`))");
        // The primary key is (parentId, childId) only, so a second link with the same two ids but
        // other categories replaces or conflicts with the first. Both references use NO ACTION and
        // are checked only at commit, so deleting a channel that is still linked makes the whole
        // transaction fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelChannel` (`parentId` INTEGER NOT NULL, `parentChannelCategory` TEXT NOT NULL, `childId` INTEGER NOT NULL, `childChannelCategory` TEXT NOT NULL, PRIMARY KEY(`parentId`, `childId`), FOREIGN KEY(`parentId`, `parentChannelCategory`) REFERENCES `Channel`(`id`, `category`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`childId`, `childChannelCategory`) REFERENCES `Channel`(`id`, `category`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        // Separate indices on each referencing column pair let SQLite find child rows quickly when
        // a parent Channel row is deleted or changed during foreign-key checks.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChannelChannel_childId_childChannelCategory` ON `ChannelChannel` (`childId`, `childChannelCategory`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChannelChannel_parentId_parentChannelCategory` ON `ChannelChannel` (`parentId`, `parentChannelCategory`)");
        // Sources have a single integer key; Article and ChannelSource both point at it and are
        // removed with it by cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Source` (`id` INTEGER NOT NULL, `title` TEXT, `kind` TEXT, `rawType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Deleting either the Source or the Channel removes the join row; both checks are deferred
        // to commit, so join rows may be written before their parents within one transaction.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelSource` (`channelId` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, PRIMARY KEY(`channelId`, `sourceId`, `channelCategory`), FOREIGN KEY(`sourceId`) REFERENCES `Source`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`channelId`, `channelCategory`) REFERENCES `Channel`(`id`, `category`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChannelSource_sourceId` ON `ChannelSource` (`sourceId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChannelSource_channelId_channelCategory` ON `ChannelSource` (`channelId`, `channelCategory`)");
        // COLLATE NOCASE on tag makes "News" and "news" the same key for one channel, so inserting
        // both gives a conflict instead of two rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelTag` (`tag` TEXT NOT NULL COLLATE NOCASE, `channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, PRIMARY KEY(`tag`, `channelId`, `channelCategory`), FOREIGN KEY(`channelId`, `channelCategory`) REFERENCES `Channel`(`id`, `category`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChannelTag_channelId_channelCategory` ON `ChannelTag` (`channelId`, `channelCategory`)");
        // Unlike most join tables here, both references are immediate rather than deferred, so the
        // Channel row and the Source row must already exist when an Article is inserted. Deleting
        // either parent cascades down to the article and from there to its Tag, Comment and
        // LatestComment rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Article` (`id` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, `cdate` TEXT NOT NULL, `mdate` TEXT NOT NULL, `link` TEXT, `title` TEXT, `intro` TEXT, `content` TEXT, `descr` TEXT, `authorId` TEXT, `authorName` TEXT, `media` TEXT, `meta` TEXT, `numberOfLikes` INTEGER, `numberOfComments` INTEGER, `liked` INTEGER NOT NULL, `sort` INTEGER, `coverMedia` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `contentSpecTag` TEXT, `workUUID` TEXT, PRIMARY KEY(`id`, `channelId`, `channelCategory`), FOREIGN KEY(`sourceId`) REFERENCES `Source`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`channelId`, `channelCategory`) REFERENCES `Channel`(`id`, `category`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Article_sourceId` ON `Article` (`sourceId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Article_channelId_channelCategory` ON `Article` (`channelId`, `channelCategory`)");
        // Tags point at the article's full three-column key; with NOCASE on tag, "Sport" and
        // "sport" on the same article are one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`tag` TEXT NOT NULL COLLATE NOCASE, `articleId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, PRIMARY KEY(`tag`, `articleId`, `channelId`, `channelCategory`), FOREIGN KEY(`articleId`, `channelId`, `channelCategory`) REFERENCES `Article`(`id`, `channelId`, `channelCategory`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Tag_articleId_channelId_channelCategory` ON `Tag` (`articleId`, `channelId`, `channelCategory`)");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted; jsonValue must be non-null text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnalyticsEventData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jsonValue` TEXT NOT NULL)");
        // The key is the comment id within one article, so the same comment id may occur under two
        // articles. parent_id is nullable and has no foreign key, so a reply may name a parent
        // comment that is absent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Comment` (`articleId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, `id` INTEGER NOT NULL, `parent_id` INTEGER, `cdate` TEXT NOT NULL, `text` TEXT, `uid` TEXT, `author` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `meta` TEXT, `checksum` TEXT NOT NULL, PRIMARY KEY(`id`, `articleId`, `channelId`, `channelCategory`), FOREIGN KEY(`articleId`, `channelId`, `channelCategory`) REFERENCES `Article`(`id`, `channelId`, `channelCategory`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Comment_articleId_channelId_channelCategory` ON `Comment` (`articleId`, `channelId`, `channelCategory`)");
        // Profiles are keyed by the text uid; sort, sortInitial and lastUpdated are nullable
        // integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`uid` TEXT NOT NULL, `fullName` TEXT, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `prefix` TEXT, `jobTitle` TEXT, `company` TEXT, `department` TEXT, `picture` TEXT, `phone` TEXT, `email` TEXT, `sort` INTEGER, `sortInitial` INTEGER, `content` TEXT, `lastUpdated` INTEGER, PRIMARY KEY(`uid`))");
        // An external-content FTS4 index: it stores only the search index and reads uid, fullName
        // and content back from Profile by matching docid to the Profile rowid, so it stays
        // correct only while the four triggers below keep it in step.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `ProfileFts` USING FTS4(`uid` TEXT NOT NULL, `fullName` TEXT, `content` TEXT, content=`Profile`)");
        // Old index entries are removed BEFORE an update or delete because an external-content FTS
        // table needs the old row values still present in Profile to know which terms to remove.
        // The AFTER triggers then index the new values under the same rowid.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_BEFORE_UPDATE BEFORE UPDATE ON `Profile` BEGIN DELETE FROM `ProfileFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_BEFORE_DELETE BEFORE DELETE ON `Profile` BEGIN DELETE FROM `ProfileFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_AFTER_UPDATE AFTER UPDATE ON `Profile` BEGIN INSERT INTO `ProfileFts`(`docid`, `uid`, `fullName`, `content`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`fullName`, NEW.`content`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_AFTER_INSERT AFTER INSERT ON `Profile` BEGIN INSERT INTO `ProfileFts`(`docid`, `uid`, `fullName`, `content`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`fullName`, NEW.`content`); END");
        // Collections get ids from AUTOINCREMENT; CollectionProfiles, ChannelProfileCollection and
        // Conversation hang off this id and go away with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileCollection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `lastUpdated` INTEGER, `profilesHash` TEXT)");
        // Removing a collection cascades to its member rows, but deleting a Profile still listed
        // in any collection leaves a dangling reference that makes the commit fail. Only profileId
        // gets its own index; collectionId lookups use the leading primary-key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CollectionProfiles` (`collectionId` INTEGER NOT NULL, `profileId` TEXT NOT NULL, PRIMARY KEY(`collectionId`, `profileId`), FOREIGN KEY(`collectionId`) REFERENCES `ProfileCollection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`profileId`) REFERENCES `Profile`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CollectionProfiles_profileId` ON `CollectionProfiles` (`profileId`)");
        // A channel can own several collections and a collection can belong to several channels;
        // deleting either side cascades, checked at commit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelProfileCollection` (`channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, `profileCollectionId` INTEGER NOT NULL, PRIMARY KEY(`channelId`, `channelCategory`, `profileCollectionId`), FOREIGN KEY(`channelId`, `channelCategory`) REFERENCES `Channel`(`id`, `category`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`profileCollectionId`) REFERENCES `ProfileCollection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChannelProfileCollection_channelId_channelCategory` ON `ChannelProfileCollection` (`channelId`, `channelCategory`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChannelProfileCollection_profileCollectionId` ON `ChannelProfileCollection` (`profileCollectionId`)");
        // The reference to ProfileCollection is immediate and NOT NULL, so the collection must
        // exist before the conversation is inserted. Deleting the collection deletes the
        // conversation and, through Message, all its messages.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `cdate` TEXT, `mdate` TEXT, `latestMessageDate` TEXT, `lastSeenMsgDate` TEXT, `numberOfNewMessages` INTEGER NOT NULL, `properties` TEXT, `profileCollectionId` INTEGER NOT NULL, `auto` INTEGER NOT NULL, `isRemovedByUser` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`profileCollectionId`) REFERENCES `ProfileCollection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Conversation_profileCollectionId` ON `Conversation` (`profileCollectionId`)");
        // Messages are keyed by (id, conversationId), so one message id can repeat across
        // conversations; the immediate reference requires the Conversation row to exist first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `fromId` TEXT, `type` TEXT NOT NULL, `cdate` TEXT, `message` TEXT, `meta` TEXT, `attachments` TEXT, `status` INTEGER NOT NULL, `workUUID` TEXT, PRIMARY KEY(`id`, `conversationId`), FOREIGN KEY(`conversationId`) REFERENCES `Conversation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_conversationId` ON `Message` (`conversationId`)");
        // No foreign keys here: channelId and articleId are plain nullable integers, so a
        // notification survives deletion of the channel or article it names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContentNotification` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `cdate` TEXT NOT NULL, `channelId` INTEGER, `articleId` INTEGER, `read_status` INTEGER NOT NULL, `data` TEXT, `aggregation` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same key shape and article cascade as Comment, but with no parent column and a non-null
        // author and cdate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LatestComment` (`id` INTEGER NOT NULL, `articleId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, `uid` TEXT, `comment` TEXT, `author` TEXT NOT NULL, `cdate` TEXT NOT NULL, PRIMARY KEY(`id`, `articleId`, `channelId`, `channelCategory`), FOREIGN KEY(`articleId`, `channelId`, `channelCategory`) REFERENCES `Article`(`id`, `channelId`, `channelCategory`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LatestComment_articleId_channelId_channelCategory` ON `LatestComment` (`articleId`, `channelId`, `channelCategory`)");
        // Room reads the identity hash from this table on every open and compares it with the one
        // in its delegate; a mismatch means the file was built from another schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1630c20faf32d3d8b0a4e0ea1191dd8')");
      }

      // Called when Room recreates the database without a migration path; it drops every table,
      // including the FTS table, then tells each registered callback that a destructive migration
      // happened.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Channel`");
        _db.execSQL("DROP TABLE IF EXISTS `ChannelChannel`");
        _db.execSQL("DROP TABLE IF EXISTS `Source`");
        _db.execSQL("DROP TABLE IF EXISTS `ChannelSource`");
        _db.execSQL("DROP TABLE IF EXISTS `ChannelTag`");
        _db.execSQL("DROP TABLE IF EXISTS `Article`");
        _db.execSQL("DROP TABLE IF EXISTS `Tag`");
        _db.execSQL("DROP TABLE IF EXISTS `AnalyticsEventData`");
        _db.execSQL("DROP TABLE IF EXISTS `Comment`");
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfileFts`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfileCollection`");
        _db.execSQL("DROP TABLE IF EXISTS `CollectionProfiles`");
        _db.execSQL("DROP TABLE IF EXISTS `ChannelProfileCollection`");
        _db.execSQL("DROP TABLE IF EXISTS `Conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        _db.execSQL("DROP TABLE IF EXISTS `ContentNotification`");
        _db.execSQL("DROP TABLE IF EXISTS `LatestComment`");
        // mCallbacks is null when no callbacks were added to the builder, so each loop below is
        // guarded; a size snapshot is taken once so the loop runs over the list as it was at
        // entry.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks can seed rows into tables that
      // already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open. mDatabase is set first so the tracker and any callback see this
      // connection as the live database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Installs the tracker's temporary triggers on this connection so writes to the listed
        // tables are recorded for observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes the FTS sync triggers before migrations run, so statements that rebuild or copy
      // Profile do not write stale entries into ProfileFts.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Restores the four triggers after migration; their text must stay identical to the ones in
      // createAllTables, or new and migrated files would sync the index differently.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_BEFORE_UPDATE BEFORE UPDATE ON `Profile` BEGIN DELETE FROM `ProfileFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_BEFORE_DELETE BEFORE DELETE ON `Profile` BEGIN DELETE FROM `ProfileFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_AFTER_UPDATE AFTER UPDATE ON `Profile` BEGIN INSERT INTO `ProfileFts`(`docid`, `uid`, `fullName`, `content`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`fullName`, NEW.`content`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_AFTER_INSERT AFTER INSERT ON `Profile` BEGIN INSERT INTO `ProfileFts`(`docid`, `uid`, `fullName`, `content`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`fullName`, NEW.`content`); END");
      }

      // Checks each table in turn by building the expected TableInfo, reading the real one from
      // the file and comparing; the first mismatch returns a failure naming the table with both
      // descriptions, and Room refuses to open the database on failure.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, type affinity, notNull, position in the primary key
        // (1-based, 0 when not part of it), default value and origin. For Channel, id is 1 and
        // category 2, matching PRIMARY KEY(`id`, `category`).
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(12);
        _columnsChannel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("category", new TableInfo.Column("category", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("root", new TableInfo.Column("root", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("user_sort", new TableInfo.Column("user_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("checksum", new TableInfo.Column("checksum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("eventStart", new TableInfo.Column("eventStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("eventEnd", new TableInfo.Column("eventEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Channel declares no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannel = new TableInfo("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        // Reads the table's real columns, foreign keys and indices from the open file, which is
        // why this runs after migrations are applied.
        final TableInfo _existingChannel = TableInfo.read(_db, "Channel");
        // Any difference, such as a column that became nullable or a missing key column, stops
        // validation here and later tables are not checked.
        if (! _infoChannel.equals(_existingChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "Channel(com.renmetix.androidcore.engine.database.entity.Channel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        // Key positions mirror PRIMARY KEY(`parentId`, `childId`): parentId 1, childId 2, and both
        // category columns 0 because they are not part of the key.
        final HashMap<String, TableInfo.Column> _columnsChannelChannel = new HashMap<String, TableInfo.Column>(4);
        _columnsChannelChannel.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelChannel.put("parentChannelCategory", new TableInfo.Column("parentChannelCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelChannel.put("childId", new TableInfo.Column("childId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelChannel.put("childChannelCategory", new TableInfo.Column("childChannelCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns, in that order.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelChannel = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysChannelChannel.add(new TableInfo.ForeignKey("Channel", "NO ACTION", "NO ACTION", Arrays.asList("parentId", "parentChannelCategory"), Arrays.asList("id", "category")));
        _foreignKeysChannelChannel.add(new TableInfo.ForeignKey("Channel", "NO ACTION", "NO ACTION", Arrays.asList("childId", "childChannelCategory"), Arrays.asList("id", "category")));
        final HashSet<TableInfo.Index> _indicesChannelChannel = new HashSet<TableInfo.Index>(2);
        // Index arguments are the name, whether it is unique (false for all indices here), the
        // columns and their sort orders; names must match the CREATE INDEX statements exactly.
        _indicesChannelChannel.add(new TableInfo.Index("index_ChannelChannel_childId_childChannelCategory", false, Arrays.asList("childId", "childChannelCategory"), Arrays.asList("ASC", "ASC")));
        _indicesChannelChannel.add(new TableInfo.Index("index_ChannelChannel_parentId_parentChannelCategory", false, Arrays.asList("parentId", "parentChannelCategory"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoChannelChannel = new TableInfo("ChannelChannel", _columnsChannelChannel, _foreignKeysChannelChannel, _indicesChannelChannel);
        final TableInfo _existingChannelChannel = TableInfo.read(_db, "ChannelChannel");
        if (! _infoChannelChannel.equals(_existingChannelChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "ChannelChannel(com.renmetix.androidcore.engine.database.entity.join.ChannelChannel).\n"
                  + " Expected:\n" + _infoChannelChannel + "\n"
                  + " Found:\n" + _existingChannelChannel);
        }
        final HashMap<String, TableInfo.Column> _columnsSource = new HashMap<String, TableInfo.Column>(4);
        _columnsSource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSource.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSource.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSource.put("rawType", new TableInfo.Column("rawType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSource = new TableInfo("Source", _columnsSource, _foreignKeysSource, _indicesSource);
        final TableInfo _existingSource = TableInfo.read(_db, "Source");
        if (! _infoSource.equals(_existingSource)) {
          return new RoomOpenHelper.ValidationResult(false, "Source(com.renmetix.androidcore.engine.database.entity.Source).\n"
                  + " Expected:\n" + _infoSource + "\n"
                  + " Found:\n" + _existingSource);
        }
        // channelCategory is key position 3 even though it is the last column declared, because
        // the key is (channelId, sourceId, channelCategory).
        final HashMap<String, TableInfo.Column> _columnsChannelSource = new HashMap<String, TableInfo.Column>(4);
        _columnsChannelSource.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelSource.put("sourceId", new TableInfo.Column("sourceId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelSource.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelSource.put("channelCategory", new TableInfo.Column("channelCategory", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelSource = new HashSet<TableInfo.ForeignKey>(2);
        // "CASCADE" then "NO ACTION" means rows go away when the Source is deleted and nothing
        // happens on key updates, matching the schema text.
        _foreignKeysChannelSource.add(new TableInfo.ForeignKey("Source", "CASCADE", "NO ACTION", Arrays.asList("sourceId"), Arrays.asList("id")));
        _foreignKeysChannelSource.add(new TableInfo.ForeignKey("Channel", "CASCADE", "NO ACTION", Arrays.asList("channelId", "channelCategory"), Arrays.asList("id", "category")));
        final HashSet<TableInfo.Index> _indicesChannelSource = new HashSet<TableInfo.Index>(2);
        _indicesChannelSource.add(new TableInfo.Index("index_ChannelSource_sourceId", false, Arrays.asList("sourceId"), Arrays.asList("ASC")));
        _indicesChannelSource.add(new TableInfo.Index("index_ChannelSource_channelId_channelCategory", false, Arrays.asList("channelId", "channelCategory"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoChannelSource = new TableInfo("ChannelSource", _columnsChannelSource, _foreignKeysChannelSource, _indicesChannelSource);
        final TableInfo _existingChannelSource = TableInfo.read(_db, "ChannelSource");
        if (! _infoChannelSource.equals(_existingChannelSource)) {
          return new RoomOpenHelper.ValidationResult(false, "ChannelSource(com.renmetix.androidcore.engine.database.entity.join.ChannelSource).\n"
                  + " Expected:\n" + _infoChannelSource + "\n"
                  + " Found:\n" + _existingChannelSource);
        }
        // All three ChannelTag columns form the key, in positions 1 to 3, with tag first.
        final HashMap<String, TableInfo.Column> _columnsChannelTag = new HashMap<String, TableInfo.Column>(3);
        _columnsChannelTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelTag.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelTag.put("channelCategory", new TableInfo.Column("channelCategory", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelTag = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysChannelTag.add(new TableInfo.ForeignKey("Channel", "CASCADE", "NO ACTION", Arrays.asList("channelId", "channelCategory"), Arrays.asList("id", "category")));
        final HashSet<TableInfo.Index> _indicesChannelTag = new HashSet<TableInfo.Index>(1);
        _indicesChannelTag.add(new TableInfo.Index("index_ChannelTag_channelId_channelCategory", false, Arrays.asList("channelId", "channelCategory"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoChannelTag = new TableInfo("ChannelTag", _columnsChannelTag, _foreignKeysChannelTag, _indicesChannelTag);
        final TableInfo _existingChannelTag = TableInfo.read(_db, "ChannelTag");
        if (! _infoChannelTag.equals(_existingChannelTag)) {
          return new RoomOpenHelper.ValidationResult(false, "ChannelTag(com.renmetix.androidcore.engine.database.entity.ChannelTag).\n"
                  + " Expected:\n" + _infoChannelTag + "\n"
                  + " Found:\n" + _existingChannelTag);
        }
        // Capacity 22 matches the 22 Article columns; in the key, id is position 1, channelId 2
        // and channelCategory 3.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(22);
        _columnsArticle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("channelCategory", new TableInfo.Column("channelCategory", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("cdate", new TableInfo.Column("cdate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("mdate", new TableInfo.Column("mdate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("descr", new TableInfo.Column("descr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("authorId", new TableInfo.Column("authorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("meta", new TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("numberOfLikes", new TableInfo.Column("numberOfLikes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("numberOfComments", new TableInfo.Column("numberOfComments", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("coverMedia", new TableInfo.Column("coverMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("sourceId", new TableInfo.Column("sourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("contentSpecTag", new TableInfo.Column("contentSpecTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("workUUID", new TableInfo.Column("workUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two references with on-delete CASCADE; the expected set describes them the same way as
        // the schema text, whether the constraint is deferred or not.
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysArticle.add(new TableInfo.ForeignKey("Source", "CASCADE", "NO ACTION", Arrays.asList("sourceId"), Arrays.asList("id")));
        _foreignKeysArticle.add(new TableInfo.ForeignKey("Channel", "CASCADE", "NO ACTION", Arrays.asList("channelId", "channelCategory"), Arrays.asList("id", "category")));
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(2);
        _indicesArticle.add(new TableInfo.Index("index_Article_sourceId", false, Arrays.asList("sourceId"), Arrays.asList("ASC")));
        _indicesArticle.add(new TableInfo.Index("index_Article_channelId_channelCategory", false, Arrays.asList("channelId", "channelCategory"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoArticle = new TableInfo("Article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(_db, "Article");
        if (! _infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "Article(com.renmetix.androidcore.engine.database.entity.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        // The four Tag columns are all key parts, in the order tag, articleId, channelId,
        // channelCategory.
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(4);
        _columnsTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("channelCategory", new TableInfo.Column("channelCategory", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(1);
        // The local columns map one to one onto Article's (id, channelId, channelCategory);
        // reordering either list would describe another key and fail validation.
        _foreignKeysTag.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId", "channelId", "channelCategory"), Arrays.asList("id", "channelId", "channelCategory")));
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(1);
        _indicesTag.add(new TableInfo.Index("index_Tag_articleId_channelId_channelCategory", false, Arrays.asList("articleId", "channelId", "channelCategory"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoTag = new TableInfo("Tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(_db, "Tag");
        if (! _infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, "Tag(com.renmetix.androidcore.engine.database.entity.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        // The inline INTEGER PRIMARY KEY AUTOINCREMENT declaration still shows up as key position
        // 1 on id.
        final HashMap<String, TableInfo.Column> _columnsAnalyticsEventData = new HashMap<String, TableInfo.Column>(2);
        _columnsAnalyticsEventData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsEventData.put("jsonValue", new TableInfo.Column("jsonValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalyticsEventData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalyticsEventData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalyticsEventData = new TableInfo("AnalyticsEventData", _columnsAnalyticsEventData, _foreignKeysAnalyticsEventData, _indicesAnalyticsEventData);
        final TableInfo _existingAnalyticsEventData = TableInfo.read(_db, "AnalyticsEventData");
        if (! _infoAnalyticsEventData.equals(_existingAnalyticsEventData)) {
          return new RoomOpenHelper.ValidationResult(false, "AnalyticsEventData(com.renmetix.androidcore.engine.analytics.AnalyticsEventData).\n"
                  + " Expected:\n" + _infoAnalyticsEventData + "\n"
                  + " Found:\n" + _existingAnalyticsEventData);
        }
        // Map insertion order is unimportant; key positions come from PRIMARY KEY(`id`,
        // `articleId`, `channelId`, `channelCategory`), which is why id is 1 though listed fourth.
        final HashMap<String, TableInfo.Column> _columnsComment = new HashMap<String, TableInfo.Column>(12);
        _columnsComment.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("channelCategory", new TableInfo.Column("channelCategory", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("cdate", new TableInfo.Column("cdate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("meta", new TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("checksum", new TableInfo.Column("checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComment = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysComment.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId", "channelId", "channelCategory"), Arrays.asList("id", "channelId", "channelCategory")));
        final HashSet<TableInfo.Index> _indicesComment = new HashSet<TableInfo.Index>(1);
        _indicesComment.add(new TableInfo.Index("index_Comment_articleId_channelId_channelCategory", false, Arrays.asList("articleId", "channelId", "channelCategory"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoComment = new TableInfo("Comment", _columnsComment, _foreignKeysComment, _indicesComment);
        final TableInfo _existingComment = TableInfo.read(_db, "Comment");
        if (! _infoComment.equals(_existingComment)) {
          return new RoomOpenHelper.ValidationResult(false, "Comment(com.renmetix.androidcore.engine.database.entity.Comment).\n"
                  + " Expected:\n" + _infoComment + "\n"
                  + " Found:\n" + _existingComment);
        }
        // Profile has 16 columns and no references or indices; only uid is part of the key.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(16);
        _columnsProfile.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("prefix", new TableInfo.Column("prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("jobTitle", new TableInfo.Column("jobTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("sortInitial", new TableInfo.Column("sortInitial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        if (! _infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "Profile(com.renmetix.androidcore.engine.database.entity.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // The FTS table is checked by its set of column names and its create statement, not by
        // TableInfo columns, so column types are not part of this comparison.
        final HashSet<String> _columnsProfileFts = new HashSet<String>(3);
        _columnsProfileFts.add("uid");
        _columnsProfileFts.add("fullName");
        _columnsProfileFts.add("content");
        // This statement must match the one in createAllTables character for character in its
        // options, including content=`Profile`, for the check to pass.
        final FtsTableInfo _infoProfileFts = new FtsTableInfo("ProfileFts", _columnsProfileFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `ProfileFts` USING FTS4(`uid` TEXT NOT NULL, `fullName` TEXT, `content` TEXT, content=`Profile`)");
        final FtsTableInfo _existingProfileFts = FtsTableInfo.read(_db, "ProfileFts");
        if (! _infoProfileFts.equals(_existingProfileFts)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileFts(com.renmetix.androidcore.engine.database.entity.join.ProfileFts).\n"
                  + " Expected:\n" + _infoProfileFts + "\n"
                  + " Found:\n" + _existingProfileFts);
        }
        // Four columns, key only on id; lastUpdated and profilesHash may be null.
        final HashMap<String, TableInfo.Column> _columnsProfileCollection = new HashMap<String, TableInfo.Column>(4);
        _columnsProfileCollection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileCollection.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileCollection.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileCollection.put("profilesHash", new TableInfo.Column("profilesHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileCollection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileCollection = new TableInfo("ProfileCollection", _columnsProfileCollection, _foreignKeysProfileCollection, _indicesProfileCollection);
        final TableInfo _existingProfileCollection = TableInfo.read(_db, "ProfileCollection");
        if (! _infoProfileCollection.equals(_existingProfileCollection)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileCollection(com.renmetix.androidcore.engine.database.entity.ProfileCollection).\n"
                  + " Expected:\n" + _infoProfileCollection + "\n"
                  + " Found:\n" + _existingProfileCollection);
        }
        // Both columns form the key; the expected set holds one cascading reference to
        // ProfileCollection and one NO ACTION reference to Profile.
        final HashMap<String, TableInfo.Column> _columnsCollectionProfiles = new HashMap<String, TableInfo.Column>(2);
        _columnsCollectionProfiles.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionProfiles.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionProfiles = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCollectionProfiles.add(new TableInfo.ForeignKey("ProfileCollection", "CASCADE", "NO ACTION", Arrays.asList("collectionId"), Arrays.asList("id")));
        _foreignKeysCollectionProfiles.add(new TableInfo.ForeignKey("Profile", "NO ACTION", "NO ACTION", Arrays.asList("profileId"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesCollectionProfiles = new HashSet<TableInfo.Index>(1);
        _indicesCollectionProfiles.add(new TableInfo.Index("index_CollectionProfiles_profileId", false, Arrays.asList("profileId"), Arrays.asList("ASC")));
        final TableInfo _infoCollectionProfiles = new TableInfo("CollectionProfiles", _columnsCollectionProfiles, _foreignKeysCollectionProfiles, _indicesCollectionProfiles);
        final TableInfo _existingCollectionProfiles = TableInfo.read(_db, "CollectionProfiles");
        if (! _infoCollectionProfiles.equals(_existingCollectionProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "CollectionProfiles(com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles).\n"
                  + " Expected:\n" + _infoCollectionProfiles + "\n"
                  + " Found:\n" + _existingCollectionProfiles);
        }
        // Three key columns in the order channelId, channelCategory, profileCollectionId, with one
        // index on each side of the join.
        final HashMap<String, TableInfo.Column> _columnsChannelProfileCollection = new HashMap<String, TableInfo.Column>(3);
        _columnsChannelProfileCollection.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelProfileCollection.put("channelCategory", new TableInfo.Column("channelCategory", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelProfileCollection.put("profileCollectionId", new TableInfo.Column("profileCollectionId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelProfileCollection = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysChannelProfileCollection.add(new TableInfo.ForeignKey("Channel", "CASCADE", "NO ACTION", Arrays.asList("channelId", "channelCategory"), Arrays.asList("id", "category")));
        _foreignKeysChannelProfileCollection.add(new TableInfo.ForeignKey("ProfileCollection", "CASCADE", "NO ACTION", Arrays.asList("profileCollectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChannelProfileCollection = new HashSet<TableInfo.Index>(2);
        _indicesChannelProfileCollection.add(new TableInfo.Index("index_ChannelProfileCollection_channelId_channelCategory", false, Arrays.asList("channelId", "channelCategory"), Arrays.asList("ASC", "ASC")));
        _indicesChannelProfileCollection.add(new TableInfo.Index("index_ChannelProfileCollection_profileCollectionId", false, Arrays.asList("profileCollectionId"), Arrays.asList("ASC")));
        final TableInfo _infoChannelProfileCollection = new TableInfo("ChannelProfileCollection", _columnsChannelProfileCollection, _foreignKeysChannelProfileCollection, _indicesChannelProfileCollection);
        final TableInfo _existingChannelProfileCollection = TableInfo.read(_db, "ChannelProfileCollection");
        if (! _infoChannelProfileCollection.equals(_existingChannelProfileCollection)) {
          return new RoomOpenHelper.ValidationResult(false, "ChannelProfileCollection(com.renmetix.androidcore.engine.database.entity.join.ChannelProfileCollection).\n"
                  + " Expected:\n" + _infoChannelProfileCollection + "\n"
                  + " Found:\n" + _existingChannelProfileCollection);
        }
        // Eleven columns keyed by text id; numberOfNewMessages, auto and isRemovedByUser are
        // non-null integers.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(11);
        _columnsConversation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("cdate", new TableInfo.Column("cdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("mdate", new TableInfo.Column("mdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("latestMessageDate", new TableInfo.Column("latestMessageDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("lastSeenMsgDate", new TableInfo.Column("lastSeenMsgDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("numberOfNewMessages", new TableInfo.Column("numberOfNewMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("properties", new TableInfo.Column("properties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("profileCollectionId", new TableInfo.Column("profileCollectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("auto", new TableInfo.Column("auto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("isRemovedByUser", new TableInfo.Column("isRemovedByUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysConversation.add(new TableInfo.ForeignKey("ProfileCollection", "CASCADE", "NO ACTION", Arrays.asList("profileCollectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(1);
        _indicesConversation.add(new TableInfo.Index("index_Conversation_profileCollectionId", false, Arrays.asList("profileCollectionId"), Arrays.asList("ASC")));
        final TableInfo _infoConversation = new TableInfo("Conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(_db, "Conversation");
        if (! _infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "Conversation(com.renmetix.androidcore.engine.database.entity.Conversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // Key positions are id 1 and conversationId 2; status is a non-null integer while the
        // remaining message fields may be null.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(10);
        _columnsMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("fromId", new TableInfo.Column("fromId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("cdate", new TableInfo.Column("cdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("meta", new TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("workUUID", new TableInfo.Column("workUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMessage.add(new TableInfo.ForeignKey("Conversation", "CASCADE", "NO ACTION", Arrays.asList("conversationId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(1);
        _indicesMessage.add(new TableInfo.Index("index_Message_conversationId", false, Arrays.asList("conversationId"), Arrays.asList("ASC")));
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(com.renmetix.androidcore.engine.database.entity.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Nine columns, no foreign keys and no indices, matching the standalone
        // ContentNotification table.
        final HashMap<String, TableInfo.Column> _columnsContentNotification = new HashMap<String, TableInfo.Column>(9);
        _columnsContentNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentNotification.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentNotification.put("cdate", new TableInfo.Column("cdate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentNotification.put("channelId", new TableInfo.Column("channelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentNotification.put("articleId", new TableInfo.Column("articleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentNotification.put("read_status", new TableInfo.Column("read_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentNotification.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentNotification.put("aggregation", new TableInfo.Column("aggregation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentNotification.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentNotification = new TableInfo("ContentNotification", _columnsContentNotification, _foreignKeysContentNotification, _indicesContentNotification);
        final TableInfo _existingContentNotification = TableInfo.read(_db, "ContentNotification");
        if (! _infoContentNotification.equals(_existingContentNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "ContentNotification(com.renmetix.androidcore.engine.database.entity.ContentNotification).\n"
                  + " Expected:\n" + _infoContentNotification + "\n"
                  + " Found:\n" + _existingContentNotification);
        }
        // Same four-column key layout as Comment, with a cascading reference to Article and one
        // index over the reference columns.
        final HashMap<String, TableInfo.Column> _columnsLatestComment = new HashMap<String, TableInfo.Column>(8);
        _columnsLatestComment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestComment.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestComment.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestComment.put("channelCategory", new TableInfo.Column("channelCategory", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestComment.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestComment.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestComment.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestComment.put("cdate", new TableInfo.Column("cdate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLatestComment = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLatestComment.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId", "channelId", "channelCategory"), Arrays.asList("id", "channelId", "channelCategory")));
        final HashSet<TableInfo.Index> _indicesLatestComment = new HashSet<TableInfo.Index>(1);
        _indicesLatestComment.add(new TableInfo.Index("index_LatestComment_articleId_channelId_channelCategory", false, Arrays.asList("articleId", "channelId", "channelCategory"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoLatestComment = new TableInfo("LatestComment", _columnsLatestComment, _foreignKeysLatestComment, _indicesLatestComment);
        final TableInfo _existingLatestComment = TableInfo.read(_db, "LatestComment");
        if (! _infoLatestComment.equals(_existingLatestComment)) {
          return new RoomOpenHelper.ValidationResult(false, "LatestComment(com.renmetix.androidcore.engine.database.entity.LatestComment).\n"
                  + " Expected:\n" + _infoLatestComment + "\n"
                  + " Found:\n" + _existingLatestComment);
        }
        // Reached only when all 18 tables match, letting the open go on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1630c20faf32d3d8b0a4e0ea1191dd8", "260ec30c028e1278a633723d1d392227");
    // The helper is given the database name from the configuration and the callback above, so
    // creation, upgrade and open events of the file all go through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation used is whatever the
    // builder supplied.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers. Mapping ProfileFts to Profile means an
  // observer of ProfileFts is notified when Profile changes, since the FTS rows are only changed
  // by the Profile triggers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("ProfileFts", "Profile");
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Channel","ChannelChannel","Source","ChannelSource","ChannelTag","Article","Tag","AnalyticsEventData","Comment","Profile","ProfileFts","ProfileCollection","CollectionProfiles","ChannelProfileCollection","Conversation","Message","ContentNotification","LatestComment");
  }

  // Deletes every row from every table but keeps the schema, inside one transaction, then shrinks
  // the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    // The writable database is fetched before the transaction so the finally block can still use
    // it after endTransaction.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers even the immediate references (Article, Conversation, Message) to commit. For
      // example, Channel is emptied first while ChannelChannel rows still point at it; with the
      // check deferred this passes, because ChannelChannel is empty by commit time.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Channel`");
      _db.execSQL("DELETE FROM `ChannelChannel`");
      _db.execSQL("DELETE FROM `Source`");
      _db.execSQL("DELETE FROM `ChannelSource`");
      _db.execSQL("DELETE FROM `ChannelTag`");
      _db.execSQL("DELETE FROM `Article`");
      _db.execSQL("DELETE FROM `Tag`");
      _db.execSQL("DELETE FROM `AnalyticsEventData`");
      _db.execSQL("DELETE FROM `Comment`");
      _db.execSQL("DELETE FROM `Profile`");
      // The BEFORE DELETE trigger on Profile has already removed index entries for deleted
      // profiles; this delete clears whatever is left in the FTS table.
      _db.execSQL("DELETE FROM `ProfileFts`");
      _db.execSQL("DELETE FROM `ProfileCollection`");
      _db.execSQL("DELETE FROM `CollectionProfiles`");
      _db.execSQL("DELETE FROM `ChannelProfileCollection`");
      _db.execSQL("DELETE FROM `Conversation`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `ContentNotification`");
      _db.execSQL("DELETE FROM `LatestComment`");
      // Without this mark, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed and the connection is
      // not left holding it.
      super.endTransaction();
      // A full WAL checkpoint copies the committed deletes into the main file before VACUUM; the
      // returned cursor is closed at once since only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller already has
      // an outer transaction open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation says it needs; Room uses
  // this to check that the builder supplied every required converter.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelChannelDao.class, ChannelChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SourceDao.class, SourceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelSourceDao.class, ChannelSourceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelTagDao.class, ChannelTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnalyticsEventDataDao.class, AnalyticsEventDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentDao.class, CommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileCollectionDao.class, ProfileCollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollectionProfilesDao.class, CollectionProfilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelProfileCollectionDao.class, ChannelProfileCollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentNotificationDao.class, ContentNotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LatestCommentDao.class, LatestCommentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are defined; upgrades rely on migrations added to the builder or on
  // destructive recreation.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked lazy creation: the unlocked read returns the cached DAO on the fast path, and
  // the second null check inside the lock stops two racing threads from each building one.
  @Override
  public ChannelDao channelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      // All getters lock on the database instance itself, so the first calls to different getters
      // briefly wait on one another.
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }

  // Same lazy, once-per-instance creation; the DAO is bound to this database, so its queries run
  // on this database's connections.
  @Override
  public ChannelChannelDao channelChannelDao() {
    if (_channelChannelDao != null) {
      return _channelChannelDao;
    } else {
      synchronized(this) {
        if(_channelChannelDao == null) {
          _channelChannelDao = new ChannelChannelDao_Impl(this);
        }
        return _channelChannelDao;
      }
    }
  }

  @Override
  public SourceDao sourceDao() {
    if (_sourceDao != null) {
      return _sourceDao;
    } else {
      synchronized(this) {
        if(_sourceDao == null) {
          _sourceDao = new SourceDao_Impl(this);
        }
        return _sourceDao;
      }
    }
  }

  @Override
  public ChannelSourceDao channelSourceDao() {
    if (_channelSourceDao != null) {
      return _channelSourceDao;
    } else {
      synchronized(this) {
        if(_channelSourceDao == null) {
          _channelSourceDao = new ChannelSourceDao_Impl(this);
        }
        return _channelSourceDao;
      }
    }
  }

  @Override
  public ChannelTagDao channelTagDao() {
    if (_channelTagDao != null) {
      return _channelTagDao;
    } else {
      synchronized(this) {
        if(_channelTagDao == null) {
          _channelTagDao = new ChannelTagDao_Impl(this);
        }
        return _channelTagDao;
      }
    }
  }

  // The returned ArticleDao is reused for the life of this database object; a second database
  // instance builds its own.
  @Override
  public ArticleDao articleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }

  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  @Override
  public AnalyticsEventDataDao analyticsEventDataDao() {
    if (_analyticsEventDataDao != null) {
      return _analyticsEventDataDao;
    } else {
      synchronized(this) {
        if(_analyticsEventDataDao == null) {
          _analyticsEventDataDao = new AnalyticsEventDataDao_Impl(this);
        }
        return _analyticsEventDataDao;
      }
    }
  }

  @Override
  public CommentDao commentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }

  // Profile writes made through any DAO fire the ProfileFts triggers, so the index changes
  // together with the Profile rows.
  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public ProfileCollectionDao profileCollectionDao() {
    if (_profileCollectionDao != null) {
      return _profileCollectionDao;
    } else {
      synchronized(this) {
        if(_profileCollectionDao == null) {
          _profileCollectionDao = new ProfileCollectionDao_Impl(this);
        }
        return _profileCollectionDao;
      }
    }
  }

  @Override
  public CollectionProfilesDao collectionProfilesDao() {
    if (_collectionProfilesDao != null) {
      return _collectionProfilesDao;
    } else {
      synchronized(this) {
        if(_collectionProfilesDao == null) {
          _collectionProfilesDao = new CollectionProfilesDao_Impl(this);
        }
        return _collectionProfilesDao;
      }
    }
  }

  @Override
  public ChannelProfileCollectionDao channelProfileCollectionDao() {
    if (_channelProfileCollectionDao != null) {
      return _channelProfileCollectionDao;
    } else {
      synchronized(this) {
        if(_channelProfileCollectionDao == null) {
          _channelProfileCollectionDao = new ChannelProfileCollectionDao_Impl(this);
        }
        return _channelProfileCollectionDao;
      }
    }
  }

  // Built once on first call, like the other getters; a Conversation row needs its
  // ProfileCollection to exist when it is inserted.
  @Override
  public ConversationDao conversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  // Like the other getters, it never returns null; message rows need their Conversation to exist
  // when they are inserted.
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public ContentNotificationDao contentNotificationDao() {
    if (_contentNotificationDao != null) {
      return _contentNotificationDao;
    } else {
      synchronized(this) {
        if(_contentNotificationDao == null) {
          _contentNotificationDao = new ContentNotificationDao_Impl(this);
        }
        return _contentNotificationDao;
      }
    }
  }

  // The last cached getter, built under the same instance lock on first call and reused
  // afterwards.
  @Override
  public LatestCommentDao latestCommentDao() {
    if (_latestCommentDao != null) {
      return _latestCommentDao;
    } else {
      synchronized(this) {
        if(_latestCommentDao == null) {
          _latestCommentDao = new LatestCommentDao_Impl(this);
        }
        return _latestCommentDao;
      }
    }
  }
}
