package app.dravetia.data.repository2;

import app.dravetia.data.remote.DeviceApi;

/**
 * get() returns a new DeviceRepository from sessionRepositoryProvider, then
 * preferencesMapperProvider; neither is null-checked.
 */
public final class PreferencesRepositoryFactory implements j.a.a {
    public final j.a.a<UserRepository> sessionRepositoryProvider;

    public final j.a.a<DeviceApi> preferencesMapperProvider;

    public PreferencesRepositoryFactory(j.a.a<UserRepository> sessionRepositoryProvider,
                                        j.a.a<DeviceApi> preferencesMapperProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.preferencesMapperProvider = preferencesMapperProvider;
    }

    @Override
    public Object get() {
        return new DeviceRepository(sessionRepositoryProvider.get(), preferencesMapperProvider.get());
    }
}
