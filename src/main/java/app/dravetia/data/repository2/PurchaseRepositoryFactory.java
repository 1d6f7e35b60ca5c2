/*
 * Supplies PurchaseRepository objects that combine the purchase API with the user repository. Each
 * get() reads both sources afresh, in that order, and returns a new repository, so the factory
 * holds no shared state beyond the sources.
 */
package app.dravetia.data.repository2;

import app.dravetia.data.remote.PurchaseApi;
import javax.inject.Provider;

public final class PurchaseRepositoryFactory implements Provider {
    public final Provider<PurchaseApi> purchaseServiceProvider;

    public final Provider<UserRepository> userRepositoryProvider;

    public PurchaseRepositoryFactory(Provider<PurchaseApi> purchaseServiceProvider, Provider<UserRepository> userRepositoryProvider) {
        this.purchaseServiceProvider = purchaseServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public Object get() {
        return new PurchaseRepository(purchaseServiceProvider.get(), userRepositoryProvider.get());
    }
}
