package app.dravetia.feature.splash;

import app.dravetia.data.repository2.AuthenticationRepository;

import javax.inject.Provider;

/**
 * Builds a new SplashViewModel per get call, fetching the repository from its provider each time.
 */
public final class ViewModelFactory implements Provider {

    public final Provider<AuthenticationRepository> provider;

    public ViewModelFactory(Provider<AuthenticationRepository> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        final AuthenticationRepository provider = this.provider.get();
        return new SplashViewModel(provider);
    }
}
