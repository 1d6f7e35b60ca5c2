package app.di;

import app.dravetia.DravetiaApplication;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class HttpClientProvider implements Provider {
  public final AppModule module;

  public final Provider<DravetiaApplication> applicationProvider;

  public final Provider<Gson> gsonProvider;

  public HttpClientProvider(AppModule module, Provider<DravetiaApplication> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object get() {
    DravetiaApplication application = applicationProvider.get();
    Gson gson = gsonProvider.get();
    m.z.a builder = new m.z.a();
    int unused = m.w.a_3;
    // The interceptor gets the application and the shared Gson; it is the only interceptor added
    // before the client is built.
    RequestInterceptor interceptor = new RequestInterceptor(application, gson);
    // add the interceptor to the client builder
    builder.c_3.add(interceptor);
    return new m.z(builder);
  }
}
