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
    // Builds the service from the Retrofit instance; the strings label the parameter and the
    // create call.
    return (PictureApi) g.b.b.a.a.m(module, retrofitProvider.get(), "retrofit", PictureApi.class,
        "retrofit.create(PictureService::class.java)");
  }
}
