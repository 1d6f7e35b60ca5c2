package app.dravetia.data.repository2;

import app.dravetia.data.remote.FilterApi;

/**
 * get() returns a new FilterRepository: mapper source first, session repository second, matching
 * the constructor's parameter order.
 */
public final class SubscriptionFactory implements j.a.a {
    public final j.a.a<FilterApi> subscriptionMapperProvider;

    public final j.a.a<UserRepository> sessionRepositoryProvider;

    public SubscriptionFactory(j.a.a<FilterApi> subscriptionMapperProvider, j.a.a<UserRepository> sessionRepositoryProvider) {
        this.subscriptionMapperProvider = subscriptionMapperProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public Object get() {
        return new FilterRepository(subscriptionMapperProvider.get(), sessionRepositoryProvider.get());
    }
}
