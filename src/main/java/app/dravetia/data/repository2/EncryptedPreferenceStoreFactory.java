/*
 * Creates EncryptedPreferenceStore objects from the application and a Gson instance, read from
 * their sources on each get(). The store it builds is the type that
 * AuthenticationRepositoryFactory and UserRepositoryFactory take.
 */
package app.dravetia.data.repository2;

import app.dravetia.DravetiaApplication;

import com.google.gson.Gson;
import javax.inject.Provider;

public final class EncryptedPreferenceStoreFactory implements Provider {
    public final Provider<DravetiaApplication> applicationProvider;

    public final Provider<Gson> gsonProvider;

    public EncryptedPreferenceStoreFactory(Provider<DravetiaApplication> applicationProvider, Provider<Gson> gsonProvider) {
        this.applicationProvider = applicationProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        return new EncryptedPreferenceStore(applicationProvider.get(), gsonProvider.get());
    }
}
