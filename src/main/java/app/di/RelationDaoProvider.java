package app.di;

import app.dravetia.data.dao.RelationDao;
import app.dravetia.data.repository.local.Database;

import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the RelationDao taken from the Database given by databaseProvider; the database is fetched
 * anew from the provider on every get call.
 */
public final class RelationDaoProvider implements Provider {
    public final AppModule module;
    public final Provider<Database> databaseProvider;

    public RelationDaoProvider(AppModule appModule, Provider<Database> databaseProvider) {
        this.module = appModule;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        Database database = this.databaseProvider.get();
        // A null module throws a NullPointerException here, before the database is asked for a
        // DAO.
        Objects.requireNonNull(module);
        // A null database from the provider fails here, and the message names the database
        // parameter.
        Intrinsics.checkNotNullParameter(database, "database");
        RelationDao dao = database.relationDao();
        // A null DAO fails here at injection time instead of surfacing later as a null dependency.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
