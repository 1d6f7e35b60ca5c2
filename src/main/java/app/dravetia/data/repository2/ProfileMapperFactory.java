package app.dravetia.data.repository2;

import app.dravetia.data.remote.PictureApi;

/**
 * get() returns a new PictureRepository from profileMapperProvider, then
 * sessionRepositoryProvider, read fresh on each call.
 */
public final class ProfileMapperFactory implements j.a.a {
    public final j.a.a<PictureApi> profileMapperProvider;

    public final j.a.a<UserRepository> sessionRepositoryProvider;

    public ProfileMapperFactory(j.a.a<PictureApi> profileMapperProvider,
                                j.a.a<UserRepository> sessionRepositoryProvider) {
        this.profileMapperProvider = profileMapperProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public Object get() {
        return new PictureRepository(profileMapperProvider.get(), sessionRepositoryProvider.get());
    }
}
