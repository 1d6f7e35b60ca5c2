package app.di;

import app.dravetia.data.remote.SmsApi;

/**
 * Builds the SmsApi service from the Retrofit instance supplied by retrofitProvider, which is
 * fetched on each get call.
 */
public final class SmsCodeServiceProvider implements j.a.a {
    public final AppModule module;
    public final j.a.a<retrofit2.Retrofit> retrofitProvider;

    public SmsCodeServiceProvider(AppModule appModule, j.a.a<retrofit2.Retrofit> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        return (SmsApi) g.b.b.a.a.m(appModule, this.retrofitProvider.get(), "retrofit", SmsApi.class,
                "retrofit.create(SmsCodeService::class.java)");
    }
}
