/*
 * Supplies the AccessCodeApi service: each get asks the injected Retrofit provider for an instance
 * and generates an implementation of that interface from it.
 */
package app.di;

import app.dravetia.data.remote.AccessCodeApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccessCodeServiceProvider implements Provider {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public AccessCodeServiceProvider(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    // Builds the service from the Retrofit instance.
    return retrofitProvider.get().create(AccessCodeApi.class);
  }
}
