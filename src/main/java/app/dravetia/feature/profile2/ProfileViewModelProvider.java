/*
 * Supplies a ProfileViewModel built from a picture repository and a user repository, each fetched
 * from its own provider when get is called. The provider is typed, so get returns ProfileViewModel
 * directly and callers need no cast.
 */
package app.dravetia.feature.profile2;

import javax.inject.Provider;

import app.dravetia.data.repository2.PictureRepository;
import app.dravetia.data.repository2.UserRepository;

public final class ProfileViewModelProvider implements Provider<ProfileViewModel> {
    public final Provider<PictureRepository> pictureRepositoryProvider;
    public final Provider<UserRepository> userRepositoryProvider;

    public ProfileViewModelProvider(Provider<PictureRepository> pictureRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        this.pictureRepositoryProvider = pictureRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ProfileViewModel get() {
        PictureRepository pictureRepository = pictureRepositoryProvider.get();
        UserRepository userRepository = userRepositoryProvider.get();
        // This get keeps no cached instance, so each call constructs a new view model around the
        // repositories its providers return.
        return new ProfileViewModel(pictureRepository, userRepository);
    }
}
