package app.dravetia.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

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
    // The statement from acquire() goes back through release() in the finally, after endTransaction(), whether
    // executeUpdateDelete() returns or throws.
    final SupportSQLiteStatement _stmt = owner.clearStatement.acquire();
    owner.database.assertNotMainThread();
    owner.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      owner.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      owner.database.endTransaction();
      owner.clearStatement.release(_stmt);
    }
  }
}
