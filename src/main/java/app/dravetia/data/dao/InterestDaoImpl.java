/*
 * Implements interest storage on a Room database in the same way as the country DAO, and adds a
 * LiveData view. Writes use INSERT OR REPLACE or a table-wide DELETE, each in its own transaction,
 * and reads sort by name. observeInterests and getInterests differ in lifetime. getInterests runs
 * once per call and releases its query at once. observeInterests keeps its query object and
 * re-runs it whenever Room's invalidation tracker sees the interests table change.
 */
package app.dravetia.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import app.dravetia.login.model.Interest;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class InterestDaoImpl implements InterestDao {
  public final RoomDatabase database;

  /**
   * Reused for every insert. A row that breaks a uniqueness constraint replaces the stored row.
   */
  public final EntityInsertionAdapter<Interest> insertionAdapter;

  /**
   * One compiled DELETE, shared through acquire() and release(). InterestClearCallable also uses
   * it through its owner field.
   */
  public final SharedSQLiteStatement clearStatement;

  public InterestDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Interest>(database) {
      @Override
      protected String createQuery() {
        // The column order here fixes the placeholder numbers bound below.
        return "INSERT OR REPLACE INTO `interests` (`id`,`slug`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Interest value) {
        // Placeholders are numbered from 1: id, slug, name. A null slug or name goes to bindNull
        // instead of bindString.
        stmt.bindLong(1, value.getId());
        if (value.getSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSlug());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      protected String createQuery() {
        // With no WHERE clause, every interest row is removed.
        final String query = "DELETE FROM interests";
        return query;
      }
    };
  }

  @Override
  public Object insertInterests(final List<Interest> interests,
      Continuation<? super Unit> $completion) {
    // The true flag sends the work to Room's transaction executor.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful() is reached only after the whole list is written; endTransaction()
        // runs in the finally either way.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // An empty list commits an empty transaction. A failing row rolls back the rows written
          // before it.
          insertionAdapter.insert(interests);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteInterests(Continuation<? super Unit> $completion) {
    // InterestClearCallable holds this DAO and reaches its database and clearStatement fields
    // directly.
    return CoroutinesRoom.execute(database, true, new InterestClearCallable(this), $completion);
  }

  @Override
  public Object getInterests(Continuation<? super List<Interest>> $completion) {
    // Ascending order puts interests with a null name first in SQLite.
    final String _sql = "SELECT * FROM interests ORDER BY name";
    // A pooled query with no arguments, released in the finally once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Interest>>() {
      @Override
      public List<Interest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up once. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<Interest> _result = new ArrayList<Interest>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Interest _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSlug;
            // The isNull check keeps a SQL NULL as a null field.
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new Interest(_tmpId,_tmpSlug,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even on failure: the cursor closes, then the query returns to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object replaceInterests(final List<Interest> interests,
      Continuation<? super Unit> $completion) {
    // The continuation goes straight to the default implementation, with no wrapping object as in
    // CountryDaoImpl.
    return InterestDao.DefaultImpls.replaceInterests(this, interests, $completion);
  }

  @Override
  public LiveData<List<Interest>> observeInterests() {
    // The SQL matches getInterests, but this query object lives as long as the callable passed to
    // createLiveData.
    final String _sql = "SELECT * FROM interests ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever the interests table is invalidated while the LiveData is
    // active. The false flag means each run is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"interests"}, false, new Callable<List<Interest>>() {
      @Override
      public List<Interest> call() throws Exception {
        // Each run opens a fresh cursor over the same reused query object.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<Interest> _result = new ArrayList<Interest>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Interest _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // The mapping matches getInterests: id, slug and name, in constructor order.
            _item = new Interest(_tmpId,_tmpSlug,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed, because the query must stay usable for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The query is released only when the callable itself is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
