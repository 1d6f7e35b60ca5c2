/*
 * Supplies the InterestDao of the Database that databaseProvider returns, asking the provider for
 * the database again on every get call.
 */
package app.di;

import app.dravetia.data.repository.local.Database;
import app.dravetia.data.dao.InterestDao;

import java.util.Objects;

import javax.inject.Provider;

public final class InterestDaoProvider implements Provider {
  public final AppModule module;

  public final Provider<Database> databaseProvider;

  public InterestDaoProvider(AppModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    Database database = databaseProvider.get();
    InterestDao interestDao = database.interestDao();
    // A null DAO stops here with a NullPointerException that carries this message, so it is never
    // handed on to the code that asked for it.
    Objects.requireNonNull(interestDao, "Cannot return null from a non-@Nullable @Provides method");
    return interestDao;
  }
}
