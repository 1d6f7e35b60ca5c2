package app.dravetia.data.repository2;

import app.dravetia.data.dao.UserDao;
import app.dravetia.data.remote.RelationApi;

/**
 * get() returns a new RelationRepository on every call.
 */
public final class MatchRepositoryFactory implements j.a.a {
    public final j.a.a<UserRepository> sessionRepositoryProvider;

    public final j.a.a<RelationApi> matchMapperProvider;

    public final j.a.a<UserDao> matchDaoProvider;

    public MatchRepositoryFactory(j.a.a<UserRepository> sessionRepositoryProvider,
                                  j.a.a<RelationApi> matchMapperProvider,
                                  j.a.a<UserDao> matchDaoProvider) {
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
