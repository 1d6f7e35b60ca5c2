/*
 * Each get() call pulls a client and a Gson from their providers, checks them and the module for
 * null, and builds a new Retrofit. Its JSON bodies go through the project's JsonConverterFactory
 * wrapping that Gson.
 */
package app.di;

import app.dravetia.BuildConfig;
import app.dravetia.repository.JsonConverterFactory;

import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Assembles the Retrofit instance from the injected OkHttp client and Gson, on the base URL that
 * BuildConfig.API_BASE_URL sets.
 */
public final class RetrofitProvider implements Provider {
    public final AppModule module;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Gson> gsonProvider;

    public RetrofitProvider(AppModule appModule, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        this.module = appModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        Gson gson = this.gsonProvider.get();
        Objects.requireNonNull(module);
        // These Kotlin checks throw on a null client or Gson before the builder runs, naming the
        // parameter in the exception.
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // Retrofit rejects a base URL with path segments that lacks a trailing slash. The JSON
        // factory is the only converter added here.
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.API_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(new JsonConverterFactory(gson))
                .build();
    }
}
