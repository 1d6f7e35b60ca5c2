/*
 * Backs the Room database. On first creation, the open helper makes the four app tables and
 * room_master_table and stores the identity hash. On each open, it keeps the database handle and
 * starts the invalidation tracker before it calls the registered callbacks. The invalidation
 * tracker reports writes to those four tables. Each DAO getter builds its implementation once,
 * lazily, and then returns that same instance.
 */
package app.dravetia.data.repository.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dravetia.data.dao.CountryDao;
import app.dravetia.data.dao.CountryDaoImpl;
import app.dravetia.data.dao.InterestDao;
import app.dravetia.data.dao.InterestDaoImpl;
import app.dravetia.data.dao.MessageDaoImpl;
import app.dravetia.data.dao.MessageDao;
import app.dravetia.data.dao.RelationDaoImpl;
import app.dravetia.data.dao.RelationDao;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Written the way Room 2.6.1 generates it. The columns are the ones the DAO implementations read
 * and write; the schema is not validated beyond the identity hash in room_master_table.
 */
public final class Database_Impl extends Database {
  /**
   * Stored in room_master_table when the tables are created, and given to RoomOpenHelper, which
   * checks it against the stored value when an existing database file is opened.
   */
  private static final String IDENTITY_HASH = "0eabcccf819134db1e8836489e40a34c";

  /**
   * This field is volatile, like the other three DAO fields. A DAO built under the lock is then
   * seen fully built by threads that read the field without locking. The field stays null until
   * first requested.
   */
  private volatile RelationDao _relationDao;

  private volatile MessageDao _messageDao;

  private volatile InterestDao _interestDao;

  private volatile CountryDao _countryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate's version 1 matches the version in the @Database annotation. RoomOpenHelper
    // calls the methods below while the database is being created or opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`id` INTEGER NOT NULL, `prefix` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `interests` (`id` INTEGER NOT NULL, `slug` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        // The messages table is keyed by uuid, not by id, and id may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER, `userId` INTEGER NOT NULL, `image` TEXT, `message` TEXT, `createdAt` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `relationId` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `relations` (`id` INTEGER NOT NULL, `user` TEXT NOT NULL, `lastReadMessageId` INTEGER, `startedTypingAt` INTEGER, `unreadMessages` INTEGER NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `lastMessage` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row for this id, so running the create step again overwrites
        // the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `countries`");
        db.execSQL("DROP TABLE IF EXISTS `interests`");
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `relations`");
        // Callbacks hear of the destructive migration only after all four tables are dropped. The
        // list may be null when no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored before the tracker is set up and before the callbacks run, so both
        // of them already see the opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The schema is always reported valid, so tables whose columns differ from the CREATE
        // statements above are not detected at this point.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH);
    // Builds the SQLite helper with the configured file name and the callback above. The factory
    // in the configuration chooses which helper implementation is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty. The four names listed are the
    // tables whose changes the tracker reports to observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "countries", "interests", "messages", "relations");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or none of them
      // is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `countries`");
      _db.execSQL("DELETE FROM `interests`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `relations`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file,
      // and VACUUM then compacts it. VACUUM is skipped while an outer transaction is still open,
      // because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RelationDao relationDao() {
    // Double-checked locking: later calls are served by the read without a lock, and the check
    // repeated under the lock means only one RelationDaoImpl is built, even when two threads call
    // at once.
    if (_relationDao != null) {
      return _relationDao;
    } else {
      synchronized (this) {
        if (_relationDao == null) {
          _relationDao = new RelationDaoImpl(this);
        }
        return _relationDao;
      }
    }
  }

  @Override
  public RelationDao localDao() {
    // Returns the same instance as relationDao, so both names share one DAO and its prepared
    // statements.
    return relationDao();
  }

  @Override
  public MessageDao messageDao() {
    // Uses the same lazy single-instance pattern as relationDao.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized (this) {
        if (_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public InterestDao interestDao() {
    // Uses the same lazy single-instance pattern as relationDao.
    if (_interestDao != null) {
      return _interestDao;
    } else {
      synchronized (this) {
        if (_interestDao == null) {
          _interestDao = new InterestDaoImpl(this);
        }
        return _interestDao;
      }
    }
  }

  @Override
  public CountryDao countryDao() {
    // Uses the same lazy single-instance pattern as relationDao.
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized (this) {
        if (_countryDao == null) {
          _countryDao = new CountryDaoImpl(this);
        }
        return _countryDao;
      }
    }
  }
}
