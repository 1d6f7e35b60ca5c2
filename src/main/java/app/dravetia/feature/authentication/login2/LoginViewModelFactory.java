/*
 * Stores the two repository providers given at construction and resolves both on each get. Each
 * view model receives whatever instances those providers return at that moment, because nothing is
 * cached here.
 */
package app.dravetia.feature.authentication.login2;

import app.dravetia.data.repository2.AuthenticationRepository;
import app.dravetia.data.repository2.CountryRepository;

import javax.inject.Provider;

/**
 * Builds a new LoginViewModel per get call from the country and authentication repositories.
 */
public final class LoginViewModelFactory implements Provider<LoginViewModel> {
    public final Provider<CountryRepository> countryRepositoryProvider;
    public final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    public LoginViewModelFactory(Provider<CountryRepository> countryRepositoryProvider,
                                 Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        this.countryRepositoryProvider = countryRepositoryProvider;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    }

    @Override
    public LoginViewModel get() {
        // The argument order follows LoginViewModel's constructor: the country repository first,
        // then the authentication one.
        return new LoginViewModel(countryRepositoryProvider.get(), authenticationRepositoryProvider.get());
    }
}
