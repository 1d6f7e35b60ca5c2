/*
 * Wires the picture API and the user repository into PictureRepository instances for injection.
 */
package app.dravetia.data.repository2;

import app.dravetia.data.remote.PictureApi;
import javax.inject.Provider;

/**
 * get() returns a new PictureRepository from pictureServiceProvider, then
 * userRepositoryProvider, read fresh on each call.
 */
public final class PictureRepositoryFactory implements Provider {
    public final Provider<PictureApi> pictureServiceProvider;

    public final Provider<UserRepository> userRepositoryProvider;

    /**
     * Only stores the sources; a null source is not caught here and fails later inside get().
     */
    public PictureRepositoryFactory(Provider<PictureApi> pictureServiceProvider,
                                Provider<UserRepository> userRepositoryProvider) {
        this.pictureServiceProvider = pictureServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public Object get() {
        // Two calls give two repositories, though the API and user repository inside them may be
        // the same objects.
        return new PictureRepository(pictureServiceProvider.get(), userRepositoryProvider.get());
    }
}
