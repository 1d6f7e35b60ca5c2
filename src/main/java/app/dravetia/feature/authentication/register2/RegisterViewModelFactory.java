/*
 * Keeps the three repository providers handed to it and asks each for an instance every time get
 * runs, then passes them to a new RegisterViewModel. No instance is kept here, so whether view
 * models share a repository depends only on the providers.
 */
package app.dravetia.feature.authentication.register2;

import app.dravetia.data.repository2.EventLogRepository;
import app.dravetia.data.repository2.PictureRepository;
import app.dravetia.data.repository2.UserRepository;

import javax.inject.Provider;

/**
 * Builds a new RegisterViewModel per get call from the user, picture and event log repositories.
 */
public final class RegisterViewModelFactory implements Provider<RegisterViewModel> {
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<PictureRepository> pictureRepositoryProvider;
    public final Provider<EventLogRepository> eventLogRepositoryProvider;

    public RegisterViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                    Provider<PictureRepository> pictureRepositoryProvider,
                                    Provider<EventLogRepository> eventLogRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.pictureRepositoryProvider = pictureRepositoryProvider;
        this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    }

    @Override
    public RegisterViewModel get() {
        // The order follows RegisterViewModel's constructor: user, picture, then event log. The
        // three types differ, so swapping two of them would fail to compile instead of mixing them
        // up.
        return new RegisterViewModel(userRepositoryProvider.get(), pictureRepositoryProvider.get(),
                eventLogRepositoryProvider.get());
    }
}
