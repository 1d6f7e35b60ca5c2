package app.dravetia.data.repository2;

import app.dravetia.data.remote.FilterApi;
import javax.inject.Provider;

/**
 * get() returns a new FilterRepository: mapper source first, session repository second, matching
 * the constructor's parameter order.
 */
public final class SubscriptionFactory implements Provider {
    public final Provider<FilterApi> subscriptionMapperProvider;

    public final Provider<UserRepository> sessionRepositoryProvider;

    public SubscriptionFactory(Provider<FilterApi> subscriptionMapperProvider, Provider<UserRepository> sessionRepositoryProvider) {
        this.subscriptionMapperProvider = subscriptionMapperProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public Object get() {
        return new FilterRepository(subscriptionMapperProvider.get(), sessionRepositoryProvider.get());
    }
}
