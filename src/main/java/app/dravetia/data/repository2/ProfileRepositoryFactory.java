package app.dravetia.data.repository2;

import app.dravetia.data.dao.InterestDao;
import app.dravetia.data.remote.InterestApi;

/**
 * get() returns a new InterestRepository from an InterestDao, an InterestApi and a UserRepository,
 * in field order. Sources are read only when get() runs.
 */
public final class ProfileRepositoryFactory implements j.a.a {
    public final j.a.a<InterestDao> profileDaoProvider;

    public final j.a.a<InterestApi> photoMapperProvider;

    public final j.a.a<UserRepository> sessionRepositoryProvider;

    public ProfileRepositoryFactory(j.a.a<InterestDao> profileDaoProvider, j.a.a<InterestApi> photoMapperProvider, j.a.a<UserRepository> sessionRepositoryProvider) {
        this.profileDaoProvider = profileDaoProvider;
        this.photoMapperProvider = photoMapperProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public Object get() {
        return new InterestRepository(profileDaoProvider.get(), photoMapperProvider.get(), sessionRepositoryProvider.get());
    }
}
