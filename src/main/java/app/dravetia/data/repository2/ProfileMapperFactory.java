package app.dravetia.data.repository2;

import app.dravetia.data.remote.PictureApi;
import javax.inject.Provider;

/**
 * get() returns a new PictureRepository from profileMapperProvider, then
 * sessionRepositoryProvider, read fresh on each call.
 */
public final class ProfileMapperFactory implements Provider {
    public final Provider<PictureApi> profileMapperProvider;

    public final Provider<UserRepository> sessionRepositoryProvider;

    public ProfileMapperFactory(Provider<PictureApi> profileMapperProvider,
                                Provider<UserRepository> sessionRepositoryProvider) {
        this.profileMapperProvider = profileMapperProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public Object get() {
        return new PictureRepository(profileMapperProvider.get(), sessionRepositoryProvider.get());
    }
}
