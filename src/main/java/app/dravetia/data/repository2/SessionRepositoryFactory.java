package app.dravetia.data.repository2;

import app.dravetia.data.dao.UserDao;
import app.dravetia.data.remote.UserApi;

/**
 * get() returns a new UserRepository from the preference store, UserApi and UserDao, in that
 * order; other factories here take UserRepository sources.
 */
public final class SessionRepositoryFactory implements j.a.a {
    public final j.a.a<EncryptedPreferenceStore> jsonStoreProvider;

    public final j.a.a<UserApi> configProvider;

    public final j.a.a<UserDao> preferencesProvider;

    public SessionRepositoryFactory(j.a.a<EncryptedPreferenceStore> jsonStoreProvider, j.a.a<UserApi> configProvider, j.a.a<UserDao> preferencesProvider) {
        this.jsonStoreProvider = jsonStoreProvider;
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        return new UserRepository(jsonStoreProvider.get(), configProvider.get(), preferencesProvider.get());
    }
}
