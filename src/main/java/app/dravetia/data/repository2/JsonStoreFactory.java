package app.dravetia.data.repository2;

import app.dravetia.DravetiaApplication;

import com.google.gson.Gson;

/**
 * get() returns a new EncryptedPreferenceStore from the application and a Gson, in that order.
 */
public final class JsonStoreFactory implements j.a.a {
    public final j.a.a<DravetiaApplication> applicationProvider;

    public final j.a.a<Gson> gsonProvider;

    public JsonStoreFactory(j.a.a<DravetiaApplication> applicationProvider, j.a.a<Gson> gsonProvider) {
        this.applicationProvider = applicationProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        return new EncryptedPreferenceStore(applicationProvider.get(), gsonProvider.get());
    }
}
