/*
 * Supplies the ReportApi service: on every get() call it takes a Retrofit from the injected
 * provider and creates an implementation of that interface.
 */
package app.di;

import app.dravetia.data.remote.ReportApi;
import javax.inject.Provider;

public final class ReportServiceProvider implements Provider {
    public final AppModule module;
    public final Provider<retrofit2.Retrofit> retrofitProvider;

    public ReportServiceProvider(AppModule appModule, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        return this.retrofitProvider.get().create(ReportApi.class);
    }
}
