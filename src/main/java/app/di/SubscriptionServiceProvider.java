package app.di;

import app.dravetia.data.remote.SubscriptionApi;

/**
 * Builds the SubscriptionApi service from the Retrofit instance supplied by retrofitProvider,
 * which is fetched on each get call.
 */
public final class SubscriptionServiceProvider implements j.a.a {
    public final AppModule module;
    public final j.a.a<retrofit2.Retrofit> retrofitProvider;

    public SubscriptionServiceProvider(AppModule appModule, j.a.a<retrofit2.Retrofit> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        return (SubscriptionApi) g.b.b.a.a.m(appModule, this.retrofitProvider.get(), "retrofit", SubscriptionApi.class,
                "retrofit.create(SubscriptionService::class.java)");
    }
}
