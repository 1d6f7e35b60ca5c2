/*
 * Hands out DeviceRepository objects wired to a user repository and the device API. Each get()
 * builds a new one from the two sources, and updateDevice in this package drives a repository of
 * this type.
 */
package app.dravetia.data.repository2;

import app.dravetia.data.remote.DeviceApi;
import javax.inject.Provider;

/**
 * get() returns a new DeviceRepository from userRepositoryProvider, then
 * deviceServiceProvider; neither is null-checked.
 */
public final class DeviceRepositoryFactory implements Provider {
    public final Provider<UserRepository> userRepositoryProvider;

    public final Provider<DeviceApi> deviceServiceProvider;

    public DeviceRepositoryFactory(Provider<UserRepository> userRepositoryProvider,
                                        Provider<DeviceApi> deviceServiceProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.deviceServiceProvider = deviceServiceProvider;
    }

    @Override
    public Object get() {
        return new DeviceRepository(userRepositoryProvider.get(), deviceServiceProvider.get());
    }
}
