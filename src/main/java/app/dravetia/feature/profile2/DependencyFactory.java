package app.dravetia.feature.profile2;

import javax.inject.Provider;

import app.dravetia.data.repository2.PictureRepository;
import app.dravetia.data.repository2.UserRepository;

/**
 * Builds a new ProfileViewModel per get call from the two repository providers.
 */
public final class DependencyFactory implements Provider<ProfileViewModel> {
    public final Provider<PictureRepository> pictureProvider;
    public final Provider<UserRepository> userProvider;

    public DependencyFactory(Provider<PictureRepository> pictureProvider, Provider<UserRepository> userProvider) {
        this.pictureProvider = pictureProvider;
        this.userProvider = userProvider;
    }

    @Override
    public ProfileViewModel get() {
        PictureRepository pictureRepository = pictureProvider.get();
        UserRepository userRepository = userProvider.get();
        return new ProfileViewModel(pictureRepository, userRepository);
    }
}
