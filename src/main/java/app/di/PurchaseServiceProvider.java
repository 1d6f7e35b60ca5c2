/*
 * Supplies the PurchaseApi service by generating an implementation of that interface from the
 * Retrofit instance obtained on each get call.
 */
package app.di;

import app.dravetia.data.remote.PurchaseApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PurchaseServiceProvider implements Provider {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public PurchaseServiceProvider(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return retrofitProvider.get().create(PurchaseApi.class);
  }
}
