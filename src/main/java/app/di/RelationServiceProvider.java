package app.di;

import app.dravetia.data.remote.RelationApi;

/**
 * Builds the RelationApi service from the Retrofit instance supplied by retrofitProvider, which is
 * fetched on each get call.
 */
public final class RelationServiceProvider implements j.a.a {
    public final AppModule module;
    public final j.a.a<retrofit2.Retrofit> retrofitProvider;

    public RelationServiceProvider(AppModule appModule, j.a.a<retrofit2.Retrofit> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        return (RelationApi) g.b.b.a.a.m(appModule, this.retrofitProvider.get(), "retrofit", RelationApi.class,
                "retrofit.create(RelationService::class.java)");
    }
}
