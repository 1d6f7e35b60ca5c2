package app.dravetia.data.repository2;

import app.dravetia.data.dao.UserDao;
import app.dravetia.data.remote.UserApi;
import javax.inject.Provider;

/**
 * get() returns a new UserRepository from the preference store, UserApi and UserDao, in that
 * order; other factories here take UserRepository sources.
 */
public final class SessionRepositoryFactory implements Provider {
    public final Provider<EncryptedPreferenceStore> jsonStoreProvider;

    public final Provider<UserApi> configProvider;

    public final Provider<UserDao> preferencesProvider;

    public SessionRepositoryFactory(Provider<EncryptedPreferenceStore> jsonStoreProvider, Provider<UserApi> configProvider, Provider<UserDao> preferencesProvider) {
        this.jsonStoreProvider = jsonStoreProvider;
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        return new UserRepository(jsonStoreProvider.get(), configProvider.get(), preferencesProvider.get());
    }
}
