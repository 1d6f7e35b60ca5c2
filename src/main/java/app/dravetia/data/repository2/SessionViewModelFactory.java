package app.dravetia.data.repository2;

import app.dravetia.DravetiaApplication;
import app.dravetia.data.remote.AccessCodeApi;

/**
 * get() returns a new AccessCodeRepository, reading sessionRepositoryProvider, cryptoProvider and
 * applicationProvider in that order; none is checked for null beforehand.
 */
public final class SessionViewModelFactory implements j.a.a {
    public final j.a.a<UserRepository> sessionRepositoryProvider;

    public final j.a.a<AccessCodeApi> cryptoProvider;

    public final j.a.a<DravetiaApplication> applicationProvider;

    public SessionViewModelFactory(j.a.a<UserRepository> sessionRepositoryProvider, j.a.a<AccessCodeApi> cryptoProvider, j.a.a<DravetiaApplication> applicationProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.cryptoProvider = cryptoProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return new AccessCodeRepository(sessionRepositoryProvider.get(), cryptoProvider.get(), applicationProvider.get());
    }
}
