package app.di;

import app.dravetia.data.remote.UserApi;

/**
 * Builds the UserApi service from the Retrofit instance supplied by retrofitProvider, which is
 * fetched on each get call.
 */
public final class UserServiceProvider implements j.a.a {
    public final AppModule module;
    public final j.a.a<retrofit2.Retrofit> retrofitProvider;

    public UserServiceProvider(AppModule appModule, j.a.a<retrofit2.Retrofit> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        return (UserApi) g.b.b.a.a.m(appModule, this.retrofitProvider.get(), "retrofit", UserApi.class,
                "retrofit.create(UserService::class.java)");
    }
}
