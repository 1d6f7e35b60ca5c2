package app.di;

import app.dravetia.BuildConfig;
import app.dravetia.repository.GsonConverterFactory;

import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Assembles the Retrofit instance from the injected OkHttp client and Gson, on the base URL that
 * BuildConfig.API_BASE_URL sets.
 */
public final class RetrofitProvider implements j.a.a {
    public final AppModule module;
    public final j.a.a<OkHttpClient> okHttpClientProvider;
    public final j.a.a<Gson> gsonProvider;

    public RetrofitProvider(AppModule appModule, j.a.a<OkHttpClient> okHttpClientProvider, j.a.a<Gson> gsonProvider) {
        this.module = appModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        Gson gson = this.gsonProvider.get();
        Objects.requireNonNull(appModule);
        k.m.c.h_2.e(okHttpClient, "okHttpClient");
        k.m.c.h_2.e(gson, "gson");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.API_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(new GsonConverterFactory(gson))
                .build();
        k.m.c.h_2.d(retrofit, "Builder()\n            .baseUrl(BuildConfig.API_BASE_URL)\n            .client(okHttpClient)\n            .addConverterFactory(JsonConverterFactory(gson))\n            .build()");
        return retrofit;
    }
}
