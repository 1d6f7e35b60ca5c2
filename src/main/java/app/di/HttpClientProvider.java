/*
 * Builds the OkHttp client for network calls and attaches an AuthInterceptor that receives the
 * application object and the Gson instance. Both dependencies are pulled from their providers on
 * each get. The client sets nothing else, so OkHttp defaults apply to timeouts and connection
 * handling.
 */
package app.di;

import app.dravetia.DravetiaApplication;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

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
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    AuthInterceptor interceptor = new AuthInterceptor(application, gson);
    // add the interceptor to the client builder
    builder.addInterceptor(interceptor);
    // An interceptor added with addInterceptor runs once per call, before OkHttp follows redirects
    // or retries.
    return builder.build();
  }
}
