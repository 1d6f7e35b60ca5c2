package app.dravetia.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import app.dravetia.login.model.Interest;

import e.t.j_2;
import e.t.o_2;
import e.t.w;
import e.t.z;
import e.w.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class InterestDaoImpl implements InterestDao {
  public final o_2 database;

  public final j_2<Interest> insertionAdapter;

  public final z clearStatement;

  public InterestDaoImpl(o_2 database) {
    this.database = database;
    this.insertionAdapter = new j_2<Interest>(database) {
      @Override
      public String c() {
        // OR REPLACE: an interest that conflicts on a unique key replaces the stored row rather
        // than failing the insert.
        return "INSERT OR REPLACE INTO `interests` (`id`,`slug`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void e(f_2 stmt, Interest value) {
        // Placeholders are numbered from 1: id, slug, name. A null slug or name goes to B instead
        // of r.
        stmt.a0(1, value.getId());
        if (value.getSlug() == null) {
          stmt.B(2);
        } else {
          stmt.r(2, value.getSlug());
        }
        if (value.getName() == null) {
          stmt.B(3);
        } else {
          stmt.r(3, value.getName());
        }
      }
    };
    this.clearStatement = new z(database) {
      @Override
      public String c() {
        final String query = "DELETE FROM interests";
        return query;
      }
    };
  }

  @Override
  public Object insertInterests(final List<Interest> interests,
      Continuation<? super Unit> $completion) {
    return e.t.f_2.b(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // l() is reached only after the whole list is written; i() runs in the finally either way.
        database.a();
        database.h();
        try {
          insertionAdapter.f(interests);
          database.l();
          return Unit.INSTANCE;
        } finally {
          database.i();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteInterests(Continuation<? super Unit> $completion) {
    return e.t.f_2.b(database, true, new InterestClearCallable(this), $completion);
  }

  @Override
  public Object getInterests(Continuation<? super List<Interest>> $completion) {
    // Null names sort first under SQLite's ascending order.
    final String _sql = "SELECT * FROM interests ORDER BY name";
    final w _statement = w.p(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return e.t.f_2.a(database, false, _cancellationSignal, new Callable<List<Interest>>() {
      @Override
      public List<Interest> call() throws Exception {
        final Cursor _cursor = e.t.d0.b.a(database, _statement, false, null);
        try {
          // Column positions come from names, so the SELECT * layout can change without breaking
          // the reads.
          final int _cursorIndexOfId = e.m.a.e(_cursor, "id");
          final int _cursorIndexOfSlug = e.m.a.e(_cursor, "slug");
          final int _cursorIndexOfName = e.m.a.e(_cursor, "name");
          // An empty table gives an empty list, not null.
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
            _item = new Interest(_tmpId,_tmpSlug,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both cursor and statement are released even if reading a row throws.
          _cursor.close();
          _statement.u();
        }
      }
    }, $completion);
  }

  @Override
  public Object replaceInterests(final List<Interest> interests,
      Continuation<? super Unit> $completion) {
    // The continuation goes straight to s0, with no wrapping object as in CountryDaoImpl.
    return e.x.a.s0(this, interests, $completion);
  }

  @Override
  public LiveData<List<Interest>> observeInterests() {
    final String _sql = "SELECT * FROM interests ORDER BY name";
    final w _statement = w.p(_sql, 0);
    // Keep this table name in step with the FROM clause above.
    return database.getInvalidationTracker().createLiveData(new String[]{"interests"}, false, new Callable<List<Interest>>() {
      @Override
      public List<Interest> call() throws Exception {
        final Cursor _cursor = e.t.d0.b.a(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = e.m.a.e(_cursor, "id");
          final int _cursorIndexOfSlug = e.m.a.e(_cursor, "slug");
          final int _cursorIndexOfName = e.m.a.e(_cursor, "name");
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
            _item = new Interest(_tmpId,_tmpSlug,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes here; _statement stays open, so every later call reuses the
          // same statement.
          _cursor.close();
        }
      }

      // The query is released only when the callable itself is collected.
      @Override
      public void finalize() {
        _statement.u();
      }
    });
  }
}
