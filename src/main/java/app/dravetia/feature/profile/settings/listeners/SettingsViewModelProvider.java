/*
 * Builds a new settings view model on each get, taking the application plus the user,
 * authentication and access code repositories from their providers at that moment.
 */
package app.dravetia.feature.profile.settings.listeners;

import app.dravetia.DravetiaApplication;
import app.dravetia.data.repository2.AccessCodeRepository;
import app.dravetia.data.repository2.AuthenticationRepository;
import app.dravetia.data.repository2.UserRepository;

import javax.inject.Provider;

public final class SettingsViewModelProvider implements Provider {
    public final Provider<DravetiaApplication> applicationProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<AuthenticationRepository> authenticationRepositoryProvider;
    public final Provider<AccessCodeRepository> accessCodeRepositoryProvider;

    public SettingsViewModelProvider(Provider<DravetiaApplication> applicationProvider, Provider<UserRepository> userRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<AccessCodeRepository> accessCodeRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.accessCodeRepositoryProvider = accessCodeRepositoryProvider;
    }

    @Override
    public Object get() {
        DravetiaApplication application = applicationProvider.get();
        UserRepository dataSource = userRepositoryProvider.get();
        AuthenticationRepository session = authenticationRepositoryProvider.get();
        AccessCodeRepository storage = accessCodeRepositoryProvider.get();
        // The argument order must match the view model constructor: application, user repository,
        // authentication repository, then access code repository.
        return new SettingsViewModel(application, dataSource, session, storage);
    }
}
