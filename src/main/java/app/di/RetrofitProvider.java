package app.di;

import app.core.data.JsonConverterFactory;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Assembles the Retrofit instance from the injected OkHttp client and Gson, using a fixed base
 * URL.
 */
public final class RetrofitProvider implements j.a.a {
    public final AppModule module;
    public final j.a.a<m.z> okHttpClientProvider;
    public final j.a.a<Gson> gsonProvider;

    public RetrofitProvider(AppModule appModule, j.a.a<m.z> okHttpClientProvider, j.a.a<Gson> gsonProvider) {
        this.module = appModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        m.z okHttpClient = this.okHttpClientProvider.get();
        Gson gson = this.gsonProvider.get();
        Objects.requireNonNull(appModule);
        k.m.c.h_2.e(okHttpClient, "okHttpClient");
        k.m.c.h_2.e(gson, "gson");
        o.w platform = o.w.c;
        ArrayList converterFactories = new ArrayList();
        // This list is built and dropped; call adapters are collected separately below.
        new ArrayList();
        k.m.c.h_2.f("https://service.example/api/", "$this$toHttpUrl");
        m.v.a urlBuilder = new m.v.a();
        urlBuilder.d(null, "https://service.example/api/");
        m.v baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.g_3;
        // The base URL has to end with a slash, i.e. with an empty last path segment
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            converterFactories.add(new JsonConverterFactory(gson));
            Executor callbackExecutor = platform.a();
            ArrayList callAdapterFactories = new ArrayList();
            // When the platform flag is set, the adapter from o.g_2 precedes the executor-based
            // one; otherwise only the executor-based adapter is used.
            callAdapterFactories.addAll(platform.a ? Arrays.asList(new o.e_2.a[]{o.g_2.a, new o.i_2(callbackExecutor)}) : Collections.singletonList(new o.i_2(callbackExecutor)));
            // Capacity is the custom converters plus the leading built-in one, plus one more when
            // the platform flag adds a trailing converter.
            ArrayList allConverterFactories = new ArrayList(converterFactories.size() + 1 + (platform.a ? 1 : 0));
            // The built-in converter goes first and the JSON converter after it, and Retrofit asks
            // converters in list order.
            allConverterFactories.add(new o.c());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.a ? Collections.singletonList(o.s.a) : Collections.emptyList());
            // Both factory lists are wrapped as unmodifiable so the built instance cannot be
            // changed through them.
            o.a0 retrofit = new o.a0(okHttpClient, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(callAdapterFactories), callbackExecutor, false);
            k.m.c.h_2.d(retrofit, "Builder()\n            .baseUrl(BuildConfig.API_BASE_URL)\n            .client(okHttpClient)\n            .addConverterFactory(JsonConverterFactory(gson))\n            .build()");
            return retrofit;
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }
}
