/*
 * Exposes the message DAO from the Room database that the injected database provider returns.
 */
package app.di;

import app.dravetia.data.dao.MessageDao;
import app.dravetia.data.repository.local.Database;

import java.util.Objects;

import javax.inject.Provider;

public final class MessageDaoProvider implements Provider {
  public final AppModule module;

  public final Provider<Database> databaseProvider;

  public MessageDaoProvider(AppModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    Database database = databaseProvider.get();
    MessageDao messageDao = database.messageDao();
    // Fails at once with a NullPointerException if the database returns no DAO, because the
    // injected type is declared non-nullable.
    Objects.requireNonNull(messageDao, "Cannot return null from a non-@Nullable @Provides method");
    return messageDao;
  }
}
