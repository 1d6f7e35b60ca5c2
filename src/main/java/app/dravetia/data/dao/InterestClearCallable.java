package app.dravetia.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Executes the shared delete statement for interests inside a transaction.
public class InterestClearCallable implements Callable<Unit> {
  public final InterestDaoImpl owner;

  public InterestClearCallable(InterestDaoImpl owner) {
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
