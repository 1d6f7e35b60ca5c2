package app.dravetia.data.repository2;

import app.dravetia.data.remote.DeviceApi;
import javax.inject.Provider;

/**
 * get() returns a new DeviceRepository from sessionRepositoryProvider, then
 * preferencesMapperProvider; neither is null-checked.
 */
public final class PreferencesRepositoryFactory implements Provider {
    public final Provider<UserRepository> sessionRepositoryProvider;

    public final Provider<DeviceApi> preferencesMapperProvider;

    public PreferencesRepositoryFactory(Provider<UserRepository> sessionRepositoryProvider,
                                        Provider<DeviceApi> preferencesMapperProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.preferencesMapperProvider = preferencesMapperProvider;
    }

    @Override
    public Object get() {
        return new DeviceRepository(sessionRepositoryProvider.get(), preferencesMapperProvider.get());
    }
}
