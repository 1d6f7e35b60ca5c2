package app.dravetia.data.repository2;

import app.dravetia.DravetiaApplication;
import app.dravetia.data.repository.local.Database;
import app.dravetia.data.remote.AuthApi;
import app.dravetia.data.remote.SmsApi;
import javax.inject.Provider;

/**
 * Each get() builds a new AuthenticationRepository from five sources; none is null-checked, so a
 * null source fails only at get().
 */
public final class ProfileViewModelFactory implements Provider {
    public final Provider<AuthApi> profileProvider;

    public final Provider<SmsApi> photoProvider;

    public final Provider<EncryptedPreferenceStore> gsonProvider;

    public final Provider<Database> databaseProvider;

    public final Provider<DravetiaApplication> applicationProvider;

    public ProfileViewModelFactory(Provider<AuthApi> profileProvider, Provider<SmsApi> photoProvider, Provider<EncryptedPreferenceStore> gsonProvider, Provider<Database> databaseProvider, Provider<DravetiaApplication> applicationProvider) {
        this.profileProvider = profileProvider;
        this.photoProvider = photoProvider;
        this.gsonProvider = gsonProvider;
        this.databaseProvider = databaseProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // Argument order follows the fields: profile, photo, gson, database, application.
        return new AuthenticationRepository(profileProvider.get(), photoProvider.get(), gsonProvider.get(), databaseProvider.get(), applicationProvider.get());
    }
}
