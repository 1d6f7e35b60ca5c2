package app.dravetia.data.repository2;

import app.dravetia.DravetiaApplication;
import app.dravetia.data.repository.local.Database;
import app.dravetia.data.remote.AuthApi;
import app.dravetia.data.remote.SmsApi;

/**
 * Each get() builds a new AuthenticationRepository from five sources; none is null-checked, so a
 * null source fails only at get().
 */
public final class ProfileViewModelFactory implements j.a.a {
    public final j.a.a<AuthApi> profileProvider;

    public final j.a.a<SmsApi> photoProvider;

    public final j.a.a<EncryptedPreferenceStore> gsonProvider;

    public final j.a.a<Database> databaseProvider;

    public final j.a.a<DravetiaApplication> applicationProvider;

    public ProfileViewModelFactory(j.a.a<AuthApi> profileProvider, j.a.a<SmsApi> photoProvider, j.a.a<EncryptedPreferenceStore> gsonProvider, j.a.a<Database> databaseProvider, j.a.a<DravetiaApplication> applicationProvider) {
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
