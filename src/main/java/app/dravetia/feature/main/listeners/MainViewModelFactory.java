/*
 * A Provider that creates a new MainViewModel on each get from four injected providers, which the
 * constructor only stores. Each get resolves all four and passes them by position, so the order
 * follows MainViewModel's parameters: relations DAO, then the user, device and relation
 * repositories.
 */
package app.dravetia.feature.main.listeners;

import app.dravetia.data.dao.RelationDao;
import app.dravetia.data.repository2.DeviceRepository;
import app.dravetia.data.repository2.RelationRepository;
import app.dravetia.data.repository2.UserRepository;

import javax.inject.Provider;

/**
 * Builds a new MainViewModel per get call from the relations DAO and the user, device and relation
 * repositories, in the constructor's order.
 */
public final class MainViewModelFactory implements Provider<MainViewModel> {
    public final Provider<RelationDao> relationsDaoProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<DeviceRepository> deviceRepositoryProvider;
    public final Provider<RelationRepository> relationRepositoryProvider;

    /**
     * The providers are kept unresolved; nothing is created until get.
     */
    public MainViewModelFactory(Provider<RelationDao> relationsDaoProvider,
                                Provider<UserRepository> userRepositoryProvider,
                                Provider<DeviceRepository> deviceRepositoryProvider,
                                Provider<RelationRepository> relationRepositoryProvider) {
        this.relationsDaoProvider = relationsDaoProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.relationRepositoryProvider = relationRepositoryProvider;
    }

    @Override
    public MainViewModel get() {
        // Every call resolves all four providers again and returns a view model not shared with
        // earlier calls.
        return new MainViewModel(relationsDaoProvider.get(), userRepositoryProvider.get(),
                deviceRepositoryProvider.get(), relationRepositoryProvider.get());
    }
}
