/*
 * Supplies RelationRepository instances for injection, passing in a user repository, the relation
 * API and the relation DAO taken from their sources. Each call returns a new repository, and
 * whether two of them share the DAO and API depends on those sources.
 */
package app.dravetia.data.repository2;

import app.dravetia.data.dao.RelationDao;
import app.dravetia.data.remote.RelationApi;
import javax.inject.Provider;

public final class RelationRepositoryFactory implements Provider {
    public final Provider<UserRepository> userRepositoryProvider;

    public final Provider<RelationApi> relationServiceProvider;

    /**
     * The same RelationDao source type also feeds UserRepositoryFactory.
     */
    public final Provider<RelationDao> relationDaoProvider;

    public RelationRepositoryFactory(Provider<UserRepository> userRepositoryProvider,
                                  Provider<RelationApi> relationServiceProvider,
                                  Provider<RelationDao> relationDaoProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.relationServiceProvider = relationServiceProvider;
        this.relationDaoProvider = relationDaoProvider;
    }

    @Override
    public Object get() {
        // Order is userRepositoryProvider, relationServiceProvider, relationDaoProvider; a null source
        // throws here, not in the constructor.
        return new RelationRepository(userRepositoryProvider.get(), relationServiceProvider.get(), relationDaoProvider.get());
    }
}
