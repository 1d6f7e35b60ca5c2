package app.dravetia.feature.profile.settings.listeners;

import app.dravetia.DravetiaApplication;
import app.dravetia.data.repository2.AccessCodeRepository;
import app.dravetia.data.repository2.AuthenticationRepository;
import app.dravetia.data.repository2.UserRepository;

import javax.inject.Provider;

/**
 * Builds a new settings view model per call from four providers.
 */
public final class SettingsViewModelProvider implements Provider {
    public final Provider<DravetiaApplication> applicationProvider;
    public final Provider<UserRepository> dataSourceProvider;
    public final Provider<AuthenticationRepository> sessionProvider;
    public final Provider<AccessCodeRepository> storageProvider;

    public SettingsViewModelProvider(Provider<DravetiaApplication> applicationProvider, Provider<UserRepository> dataSourceProvider, Provider<AuthenticationRepository> sessionProvider, Provider<AccessCodeRepository> storageProvider) {
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        DravetiaApplication application = applicationProvider.get();
        UserRepository dataSource = dataSourceProvider.get();
        AuthenticationRepository session = sessionProvider.get();
        AccessCodeRepository storage = storageProvider.get();
        // Arguments go in constructor order: application, user repository, authentication
        // repository, access code repository.
        return new SettingsViewModel(application, dataSource, session, storage);
    }
}
