// Stands for the shrinker's outline class, where code it took out of the app's methods was
// merged. m is the body of AppModule's provide methods: retrofit.create(service), null-checked.
package g.b.b.a;

import java.util.Objects;

import retrofit2.Retrofit;

public final class a {
    private a() {
    }

    public static Object m(Object module, Retrofit retrofit, String name, Class<?> service, String call) {
        Objects.requireNonNull(module);
        k.m.c.h_2.e(retrofit, name);
        Object created = retrofit.create(service);
        k.m.c.h_2.d(created, call);
        return created;
    }
}
