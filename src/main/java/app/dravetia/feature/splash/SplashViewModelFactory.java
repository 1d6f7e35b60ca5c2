/*
 * Creates a SplashViewModel each time get() is called, backed by the authentication repository.
 */
package app.dravetia.feature.splash;

import app.dravetia.data.repository2.AuthenticationRepository;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Provider {

    public final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    public SplashViewModelFactory(Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    }

    @Override
    public final Object get() {
        // The provider is asked again on every call rather than once in the constructor.
        return new SplashViewModel(authenticationRepositoryProvider.get());
    }
}
