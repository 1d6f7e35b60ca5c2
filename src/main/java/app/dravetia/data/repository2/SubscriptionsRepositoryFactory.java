/*
 * Supplies SubscriptionsRepository objects built from the subscription API and the
 * BillingRepository of app.dravetia.data.repository. Both sources are read on every get(), in that
 * order, and a new repository is returned each time.
 */
package app.dravetia.data.repository2;

import app.dravetia.data.repository.BillingRepository;
import app.dravetia.data.remote.SubscriptionApi;
import javax.inject.Provider;

public final class SubscriptionsRepositoryFactory implements Provider {
    public final Provider<SubscriptionApi> subscriptionServiceProvider;

    public final Provider<BillingRepository> billingRepositoryProvider;

    public SubscriptionsRepositoryFactory(Provider<SubscriptionApi> subscriptionServiceProvider, Provider<BillingRepository> billingRepositoryProvider) {
        this.subscriptionServiceProvider = subscriptionServiceProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
    }

    @Override
    public Object get() {
        return new SubscriptionsRepository(subscriptionServiceProvider.get(), billingRepositoryProvider.get());
    }
}
