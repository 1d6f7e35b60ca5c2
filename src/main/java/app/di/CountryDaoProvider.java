/*
 * Supplies the CountryDao of the Database that databaseProvider returns, asking the provider for
 * the database again on every get call.
 */
package app.di;

import app.dravetia.data.dao.CountryDao;
import app.dravetia.data.repository.local.Database;

import java.util.Objects;

import javax.inject.Provider;

public final class CountryDaoProvider implements Provider {
  public final AppModule module;

  public final Provider<Database> databaseProvider;

  public CountryDaoProvider(AppModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    Database database = databaseProvider.get();
    CountryDao countryDao = database.countryDao();
    // A null DAO stops here with a NullPointerException that carries this message, so it is never
    // handed on to an injection site.
    Objects.requireNonNull(countryDao, "Cannot return null from a non-@Nullable @Provides method");
    return countryDao;
  }
}
