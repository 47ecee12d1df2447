/*
 * Room's open helper drives the delegate built in createOpenHelper. It calls createAllTables on a
 * new file and onOpen on every open, which records the connection and starts invalidation
 * tracking. The invalidation tracker watches the three tables so that queries observing them are
 * told about writes. clearAllTables empties the tables in one transaction and then compacts the
 * file. Each DAO getter builds its DAO at most once, under the database's lock, and caches it in a
 * volatile field.
 */
package ng.verifyme.agent.cache.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ng.verifyme.agent.cache.daos.CachedAddressDao;
import ng.verifyme.agent.cache.daos.CachedAddressDao_Impl;
import ng.verifyme.agent.cache.daos.CachedNotificationDao;
import ng.verifyme.agent.cache.daos.CachedNotificationDao_Impl;
import ng.verifyme.agent.cache.daos.CachedPropertyDao;
import ng.verifyme.agent.cache.daos.CachedPropertyDao_Impl;

/**
 * The AppDatabase that Room.databaseBuilder loads by name: creates the `property`, `notifications`
 * and `address` tables the DAO implementations read and write, and hands out one DAO of each.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so that the unlocked null check in its getter sees a DAO another
  // thread has fully built.
  private volatile CachedPropertyDao _cachedPropertyDao;

  private volatile CachedNotificationDao _cachedNotificationDao;

  private volatile CachedAddressDao _cachedAddressDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) sets the schema version to 1. A file at any other version goes through Room's
    // migration handling before it is used.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes these statements harmless on a file that already has the tables.
        // property_id is a primary key that the caller supplies rather than one SQLite generates.
        // Every column is NOT NULL, so a row with a missing value fails to insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `property` (`property_id` INTEGER NOT NULL, `isAsset` INTEGER NOT NULL, `price` INTEGER NOT NULL, `specialPrice` INTEGER NOT NULL, `slaHour` INTEGER NOT NULL, `slaElapse` TEXT NOT NULL, `isLate` INTEGER NOT NULL, `timeToCompletion` INTEGER NOT NULL, `agentCommission` REAL NOT NULL, `agentComment` TEXT NOT NULL, `statusId` INTEGER NOT NULL, `propertyName` TEXT NOT NULL, `propertyType` TEXT NOT NULL, `requestedAt` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `agentLatitude` REAL NOT NULL, `agentLongitude` REAL NOT NULL, `city` TEXT NOT NULL, `phone` TEXT NOT NULL, `street` TEXT NOT NULL, `propertyCost` INTEGER NOT NULL, `scheduleDate` TEXT NOT NULL, `propertyPhoto1` TEXT NOT NULL, `propertyPhoto2` TEXT NOT NULL, `propertyPhoto3` TEXT NOT NULL, `propertyPhoto4` TEXT NOT NULL, `propertyPhoto5` TEXT NOT NULL, `propertyPhoto6` TEXT NOT NULL, `propertyPhoto7` TEXT NOT NULL, `propertyPhoto8` TEXT NOT NULL, `propertyPhoto9` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`property_id`))");
        // notification_id is AUTOINCREMENT, unlike the other two keys, so SQLite assigns the ids
        // and never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notification_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `type` TEXT NOT NULL, `timeStamp` TEXT NOT NULL)");
        // address stores latitude, longitude and price as TEXT, whereas property stores
        // coordinates as REAL and price as INTEGER. address_id, like property_id, comes from the
        // caller.
        db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`address_id` INTEGER NOT NULL, `firstname` TEXT NOT NULL, `lastname` TEXT NOT NULL, `phone` TEXT NOT NULL, `gender` TEXT NOT NULL, `formattedAddress` TEXT NOT NULL, `assignedAt` TEXT NOT NULL, `completedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `status` TEXT NOT NULL, `subStatus` TEXT NOT NULL, `dueDate` TEXT NOT NULL, `requestedAt` TEXT NOT NULL, `slaHour` TEXT NOT NULL, `isBusiness` INTEGER NOT NULL, `isLate` INTEGER NOT NULL, `businessArea` TEXT NOT NULL, `businessPhotos` TEXT NOT NULL, `businessNameFound` TEXT NOT NULL, `canContactPoc` INTEGER NOT NULL, `businessName` TEXT NOT NULL, `businessType` TEXT NOT NULL, `rcNumber` TEXT NOT NULL, `price` TEXT NOT NULL, `lga` TEXT NOT NULL, `email` TEXT NOT NULL, `state` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `comment` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`address_id`))");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Used by fallbackToDestructiveMigration: a version change drops and recreates every table.
        db.execSQL("DROP TABLE IF EXISTS `property`");
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `address`");
      }

      // Nothing runs after creation, because createAllTables has already made the tables.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open connection is kept as the database's own, and the invalidation tracker then
        // sets itself up on it. This happens on every open, so the tracker can report changes made
        // through this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Every schema is reported as valid, so no column check is made when the file opens.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6a3f0c2e9b1d4e57a8c0f3b2d1e4c5a7", "b7c1e2d3f4a5061728394a5b6c7d8e9f");
    // The SQLite configuration copies Room's context and file name and adds the RoomOpenHelper
    // callback that runs the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty. The three names are the
    // tables the tracker watches.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "property", "notifications", "address");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes, the checkpoint and VACUUM all block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction, so on failure no table is left half-cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `property`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `address`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes the deletions into the main
      // file, so the VACUUM that follows can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation needs, so Room can check
    // that the builder was given them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CachedPropertyDao.class, CachedPropertyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CachedNotificationDao.class, CachedNotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CachedAddressDao.class, CachedAddressDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CachedPropertyDao getCachedPropertyDao() {
    // Once the DAO exists, this fast path returns it without locking. The locked recheck stops two
    // threads from each building a DAO, so every caller gets the same instance.
    if (_cachedPropertyDao != null) {
      return _cachedPropertyDao;
    } else {
      synchronized(this) {
        if(_cachedPropertyDao == null) {
          _cachedPropertyDao = new CachedPropertyDao_Impl(this);
        }
        return _cachedPropertyDao;
      }
    }
  }

  @Override
  public CachedNotificationDao getCachedNotificationDao() {
    // This uses the same double-checked creation as getCachedPropertyDao.
    if (_cachedNotificationDao != null) {
      return _cachedNotificationDao;
    } else {
      synchronized(this) {
        if(_cachedNotificationDao == null) {
          _cachedNotificationDao = new CachedNotificationDao_Impl(this);
        }
        return _cachedNotificationDao;
      }
    }
  }

  @Override
  public CachedAddressDao getCachedAddressDao() {
    // This uses the same double-checked creation as getCachedPropertyDao.
    if (_cachedAddressDao != null) {
      return _cachedAddressDao;
    } else {
      synchronized(this) {
        if(_cachedAddressDao == null) {
          _cachedAddressDao = new CachedAddressDao_Impl(this);
        }
        return _cachedAddressDao;
      }
    }
  }
}
