package app.dravetia.data.repository2;

import app.dravetia.data.repository.BillingRepository;
import app.dravetia.data.remote.SubscriptionApi;
import javax.inject.Provider;

/**
 * get() returns a new SubscriptionsRepository wrapping the BillingRepository from the other
 * package; sources are read only when get() runs.
 */
public final class BillingViewModelFactory implements Provider {
    public final Provider<SubscriptionApi> billingMapperProvider;

    public final Provider<BillingRepository> billingRepositoryProvider;

    public BillingViewModelFactory(Provider<SubscriptionApi> billingMapperProvider, Provider<BillingRepository> billingRepositoryProvider) {
        this.billingMapperProvider = billingMapperProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
    }

    @Override
    public Object get() {
        return new SubscriptionsRepository(billingMapperProvider.get(), billingRepositoryProvider.get());
    }
}
