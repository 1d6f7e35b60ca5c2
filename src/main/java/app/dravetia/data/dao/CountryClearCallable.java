package app.dravetia.data.dao;

import e.w.a.f_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Executes the shared delete statement for countries inside a transaction.
public class CountryClearCallable implements Callable<Unit> {
  public final CountryDaoImpl owner;

  public CountryClearCallable(CountryDaoImpl owner) {
    this.owner = owner;
  }

  @Override
  public Unit call() throws Exception {
    // The statement from a() goes back through d() in the finally, after i(), whether v() returns
    // or throws.
    final f_2 _stmt = owner.clearStatement.a();
    owner.database.a();
    owner.database.h();
    try {
      _stmt.v();
      owner.database.l();
      return Unit.INSTANCE;
    } finally {
      owner.database.i();
      owner.clearStatement.d(_stmt);
    }
  }
}
