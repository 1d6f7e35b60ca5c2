package app.dravetia.data.repository2;

import app.dravetia.DravetiaApplication;
import app.dravetia.data.remote.AccessCodeApi;
import javax.inject.Provider;

/**
 * get() returns a new AccessCodeRepository, reading sessionRepositoryProvider, cryptoProvider and
 * applicationProvider in that order; none is checked for null beforehand.
 */
public final class SessionViewModelFactory implements Provider {
    public final Provider<UserRepository> sessionRepositoryProvider;

    public final Provider<AccessCodeApi> cryptoProvider;

    public final Provider<DravetiaApplication> applicationProvider;

    public SessionViewModelFactory(Provider<UserRepository> sessionRepositoryProvider, Provider<AccessCodeApi> cryptoProvider, Provider<DravetiaApplication> applicationProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.cryptoProvider = cryptoProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return new AccessCodeRepository(sessionRepositoryProvider.get(), cryptoProvider.get(), applicationProvider.get());
    }
}
