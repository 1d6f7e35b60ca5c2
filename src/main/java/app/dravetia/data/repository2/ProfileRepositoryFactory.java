package app.dravetia.data.repository2;

import app.dravetia.data.dao.InterestDao;
import app.dravetia.data.remote.InterestApi;
import javax.inject.Provider;

/**
 * get() returns a new InterestRepository from an InterestDao, an InterestApi and a UserRepository,
 * in field order. Sources are read only when get() runs.
 */
public final class ProfileRepositoryFactory implements Provider {
    public final Provider<InterestDao> profileDaoProvider;

    public final Provider<InterestApi> photoMapperProvider;

    public final Provider<UserRepository> sessionRepositoryProvider;

    public ProfileRepositoryFactory(Provider<InterestDao> profileDaoProvider, Provider<InterestApi> photoMapperProvider, Provider<UserRepository> sessionRepositoryProvider) {
        this.profileDaoProvider = profileDaoProvider;
        this.photoMapperProvider = photoMapperProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public Object get() {
        return new InterestRepository(profileDaoProvider.get(), photoMapperProvider.get(), sessionRepositoryProvider.get());
    }
}
