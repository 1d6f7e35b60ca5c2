/*
 * Provider that builds a fresh subscriptions view model on each get call from five injected
 * providers, covering the user, subscriptions, billing, purchase and event log repositories. Each
 * get asks every provider again, so whether view models share repository instances depends on how
 * those providers are scoped. Field names don't match their types: paymentProvider supplies the
 * subscriptions repository, sessionProvider the purchase repository and analyticsProvider the
 * event log repository.
 */
package app.dravetia.feature.subscriptions;

import app.dravetia.data.repository.BillingRepository;

import app.dravetia.data.repository2.EventLogRepository;
import app.dravetia.data.repository2.PurchaseRepository;
import app.dravetia.data.repository2.SubscriptionsRepository;
import app.dravetia.data.repository2.UserRepository;

import javax.inject.Provider;

public final class SubscriptionViewModelFactory implements Provider {

    public final Provider<UserRepository> repositoryProvider;
    public final Provider<SubscriptionsRepository> paymentProvider;
    public final Provider<BillingRepository> billingRepositoryProvider;
    public final Provider<PurchaseRepository> sessionProvider;
    public final Provider<EventLogRepository> analyticsProvider;

    public SubscriptionViewModelFactory(
            final Provider<UserRepository> repositoryProvider,
            final Provider<SubscriptionsRepository> paymentProvider,
            final Provider<BillingRepository> billingRepositoryProvider,
            final Provider<PurchaseRepository> sessionProvider,
            final Provider<EventLogRepository> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.paymentProvider = paymentProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // These locals reuse the provider field names but hold the repositories themselves. All
        // five types differ, so passing them to the constructor in the wrong order would not
        // compile.
        final UserRepository repositoryProvider = this.repositoryProvider.get();
        final SubscriptionsRepository paymentProvider = this.paymentProvider.get();
        final BillingRepository billingRepositoryProvider = this.billingRepositoryProvider.get();
        final PurchaseRepository sessionProvider = this.sessionProvider.get();
        final EventLogRepository analyticsProvider = this.analyticsProvider.get();
        return new SubscriptionsViewModel(
                repositoryProvider,
                paymentProvider,
                billingRepositoryProvider,
                sessionProvider,
                analyticsProvider);
    }
}
