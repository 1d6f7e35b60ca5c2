/*
 * Supplies the PictureApi service by generating an implementation of that interface from the
 * Retrofit instance obtained on each get call.
 */
package app.di;

import app.dravetia.data.remote.PictureApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PictureServiceProvider implements Provider {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public PictureServiceProvider(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return retrofitProvider.get().create(PictureApi.class);
  }
}
