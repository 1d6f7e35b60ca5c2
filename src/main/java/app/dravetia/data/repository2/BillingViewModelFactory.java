package app.dravetia.data.repository2;

import app.dravetia.data.repository.BillingRepository;
import app.dravetia.data.remote.SubscriptionApi;

/**
 * get() returns a new SubscriptionsRepository wrapping the BillingRepository from the other
 * package; sources are read only when get() runs.
 */
public final class BillingViewModelFactory implements j.a.a {
    public final j.a.a<SubscriptionApi> billingMapperProvider;

    public final j.a.a<BillingRepository> billingRepositoryProvider;

    public BillingViewModelFactory(j.a.a<SubscriptionApi> billingMapperProvider, j.a.a<BillingRepository> billingRepositoryProvider) {
        this.billingMapperProvider = billingMapperProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
    }

    @Override
    public Object get() {
        return new SubscriptionsRepository(billingMapperProvider.get(), billingRepositoryProvider.get());
    }
}
