/*
 * Implements country storage on a Room database. Rows are written with INSERT OR REPLACE, all rows
 * are deleted, all rows are read sorted by name, and a replace runs the interface's default
 * implementation inside withTransaction. Each public method is a suspending call whose Object
 * result is either the value or the coroutine suspension marker. Both write paths open their own
 * transaction and the read does not. The compiled statements are built once in the constructor and
 * reused for the life of the DAO.
 */
package app.dravetia.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.dravetia.login.model.Country;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("unchecked")
public final class CountryDaoImpl implements CountryDao {
  /**
   * CountryClearCallable reads this field and clearStatement directly through its owner reference,
   * so it depends on both.
   */
  public final RoomDatabase database;

  /**
   * Binds one Country per row. A row that breaks a uniqueness constraint replaces the stored row
   * instead of aborting the batch.
   */
  public final EntityInsertionAdapter<Country> insertionAdapter;

  /**
   * Holds one compiled DELETE that acquire() hands out and release() takes back, so repeated
   * clears reuse it.
   */
  public final SharedSQLiteStatement clearStatement;

  public CountryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Country>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `countries` (`id`,`prefix`,`code`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Country value) {
        // Placeholders are numbered from 1 in column order: id, prefix, code, name.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPrefix());
        // A null code or name goes to bindNull, so bindString never receives null.
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      protected String createQuery() {
        final String query = "DELETE FROM countries";
        return query;
      }
    };
  }

  @Override
  public Object insertCountries(final List<Country> countries,
      Continuation<? super Unit> $completion) {
    // The true flag marks the work as transactional, so Room runs it on its transaction executor
    // rather than the query executor.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // assertNotMainThread() and beginTransaction() run before the try; setTransactionSuccessful() is
        // reached only if every row is written, while endTransaction() always runs.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // An empty list binds nothing and commits an empty transaction. An exception from any
          // row skips setTransactionSuccessful, so earlier rows are rolled back.
          insertionAdapter.insert(countries);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCountries(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new CountryClearCallable(this), $completion);
  }

  @Override
  public Object getCountries(Continuation<? super List<Country>> $completion) {
    // SQLite sorts NULL before any text in ascending order, so countries with a null name come
    // first.
    final String _sql = "SELECT * FROM countries ORDER BY name";
    // The query takes no arguments, hence 0. It comes from Room's pool and goes back in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Country>>() {
      @Override
      public List<Country> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are resolved once, before the loop. A missing column throws
          // IllegalArgumentException instead of reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Country _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPrefix;
            _tmpPrefix = _cursor.getInt(_cursorIndexOfPrefix);
            final String _tmpCode;
            // Each nullable column is tested with isNull, so a SQL NULL becomes a null field
            // without relying on how getString treats nulls.
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new Country(_tmpId,_tmpPrefix,_tmpCode,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both run even if mapping a row throws: the cursor closes first, then the query object
          // returns to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object replaceCountries(final List<Country> countries,
      Continuation<? super Unit> $completion) {
    // Runs the replace in a database transaction, continuing with the continuation it is given.
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> continuation) {
        // CountryDaoImpl.this is the outer DAO; plain this would be the anonymous Function1.
        return CountryDao.DefaultImpls.replaceCountries(CountryDaoImpl.this, countries, continuation);
      }
    }, $completion);
  }
}
