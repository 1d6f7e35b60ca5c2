package app.dravetia.data.repository2;

import app.dravetia.data.dao.UserDao;
import app.dravetia.data.remote.RelationApi;
import javax.inject.Provider;

/**
 * get() returns a new RelationRepository on every call.
 */
public final class MatchRepositoryFactory implements Provider {
    public final Provider<UserRepository> sessionRepositoryProvider;

    public final Provider<RelationApi> matchMapperProvider;

    public final Provider<UserDao> matchDaoProvider;

    public MatchRepositoryFactory(Provider<UserRepository> sessionRepositoryProvider,
                                  Provider<RelationApi> matchMapperProvider,
                                  Provider<UserDao> matchDaoProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.matchMapperProvider = matchMapperProvider;
        this.matchDaoProvider = matchDaoProvider;
    }

    @Override
    public Object get() {
        // Order is sessionRepositoryProvider, matchMapperProvider, matchDaoProvider; a null source
        // throws here, not in the constructor.
        return new RelationRepository(sessionRepositoryProvider.get(), matchMapperProvider.get(), matchDaoProvider.get());
    }
}
