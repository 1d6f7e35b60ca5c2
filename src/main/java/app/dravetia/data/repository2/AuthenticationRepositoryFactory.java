/*
 * Supplies AuthenticationRepository instances for injection: each get() reads the auth API, SMS
 * API, encrypted preference store, database and application sources and passes them straight to
 * the constructor. The factory holds no state beyond the five sources, so two get() calls give two
 * repositories.
 */
package app.dravetia.data.repository2;

import app.dravetia.DravetiaApplication;
import app.dravetia.data.repository.local.Database;
import app.dravetia.data.remote.AuthApi;
import app.dravetia.data.remote.SmsApi;
import javax.inject.Provider;

public final class AuthenticationRepositoryFactory implements Provider {
    public final Provider<AuthApi> authServiceProvider;

    public final Provider<SmsApi> smsServiceProvider;

    /**
     * This has the same EncryptedPreferenceStore type that EncryptedPreferenceStoreFactory builds;
     * which instance arrives depends on this source.
     */
    public final Provider<EncryptedPreferenceStore> preferenceStoreProvider;

    public final Provider<Database> databaseProvider;

    public final Provider<DravetiaApplication> applicationProvider;

    /**
     * The sources are only stored here; none is read until get() runs, so a failing source shows
     * up at get() time.
     */
    public AuthenticationRepositoryFactory(Provider<AuthApi> authServiceProvider, Provider<SmsApi> smsServiceProvider, Provider<EncryptedPreferenceStore> preferenceStoreProvider, Provider<Database> databaseProvider, Provider<DravetiaApplication> applicationProvider) {
        this.authServiceProvider = authServiceProvider;
        this.smsServiceProvider = smsServiceProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.databaseProvider = databaseProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // Argument order follows the fields: auth service, SMS service, preference store, database,
        // application.
        return new AuthenticationRepository(authServiceProvider.get(), smsServiceProvider.get(), preferenceStoreProvider.get(), databaseProvider.get(), applicationProvider.get());
    }
}
