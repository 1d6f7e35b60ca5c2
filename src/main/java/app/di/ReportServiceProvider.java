package app.di;

import app.dravetia.data.remote.ReportApi;

/**
 * Builds the ReportApi service from the Retrofit instance supplied by retrofitProvider, which is
 * fetched on each get call.
 */
public final class ReportServiceProvider implements j.a.a {
    public final AppModule module;
    public final j.a.a<retrofit2.Retrofit> retrofitProvider;

    public ReportServiceProvider(AppModule appModule, j.a.a<retrofit2.Retrofit> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        return (ReportApi) g.b.b.a.a.m(appModule, this.retrofitProvider.get(), "retrofit", ReportApi.class,
                "retrofit.create(ReportService::class.java)");
    }
}
