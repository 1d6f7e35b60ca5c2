package app.dravetia.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.dravetia.login.model.Country;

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
public final class CountryDaoImpl implements CountryDao {
  public final o_2 database;

  public final j_2<Country> insertionAdapter;

  public final z clearStatement;

  public CountryDaoImpl(o_2 database) {
    this.database = database;
    this.insertionAdapter = new j_2<Country>(database) {
      @Override
      public String c() {
        // OR REPLACE: a row that conflicts on a unique key overwrites the stored one instead of
        // failing the batch.
        return "INSERT OR REPLACE INTO `countries` (`id`,`prefix`,`code`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, Country value) {
        // Placeholders are numbered from 1 in column order: id, prefix, code, name.
        stmt.a0(1, value.getId());
        stmt.a0(2, value.getPrefix());
        // A null code or name goes to B, so r never receives null.
        if (value.getCode() == null) {
          stmt.B(3);
        } else {
          stmt.r(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.B(4);
        } else {
          stmt.r(4, value.getName());
        }
      }
    };
    this.clearStatement = new z(database) {
      @Override
      public String c() {
        final String query = "DELETE FROM countries";
        return query;
      }
    };
  }

  @Override
  public Object insertCountries(final List<Country> countries,
      Continuation<? super Unit> $completion) {
    return e.t.f_2.b(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // a() and h() run before the try; l() is reached only if every row is written, while i()
        // always runs.
        database.a();
        database.h();
        try {
          insertionAdapter.f(countries);
          database.l();
          return Unit.INSTANCE;
        } finally {
          database.i();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCountries(Continuation<? super Unit> $completion) {
    return e.t.f_2.b(database, true, new CountryClearCallable(this), $completion);
  }

  @Override
  public Object getCountries(Continuation<? super List<Country>> $completion) {
    // Ascending ORDER BY in SQLite puts rows with a null name first.
    final String _sql = "SELECT * FROM countries ORDER BY name";
    final w _statement = w.p(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return e.t.f_2.a(database, false, _cancellationSignal, new Callable<List<Country>>() {
      @Override
      public List<Country> call() throws Exception {
        final Cursor _cursor = e.t.d0.b.a(database, _statement, false, null);
        try {
          // Column positions are looked up once by name, so SELECT * column order does not matter.
          final int _cursorIndexOfId = e.m.a.e(_cursor, "id");
          final int _cursorIndexOfPrefix = e.m.a.e(_cursor, "prefix");
          final int _cursorIndexOfCode = e.m.a.e(_cursor, "code");
          final int _cursorIndexOfName = e.m.a.e(_cursor, "name");
          // An empty table yields an empty list, never null.
          final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Country _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPrefix;
            _tmpPrefix = _cursor.getInt(_cursorIndexOfPrefix);
            final String _tmpCode;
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
          // The cursor and statement are released even when building a row throws.
          _cursor.close();
          _statement.u();
        }
      }
    }, $completion);
  }

  @Override
  public Object replaceCountries(final List<Country> countries,
      Continuation<? super Unit> $completion) {
    // Runs the replace in a database transaction, continuing with the continuation it is given.
    return e.m.a.j(database, new k.m.b.l_2() {
      @Override
      public Object k(Object continuation) {
        // CountryDaoImpl.this is the outer DAO; plain this would be the anonymous l_2.
        return e.x.a.r0(CountryDaoImpl.this, countries, (Continuation) continuation);
      }
    }, $completion);
  }
}
