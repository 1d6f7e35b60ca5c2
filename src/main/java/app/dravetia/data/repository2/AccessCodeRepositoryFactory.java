/*
 * Builds an AccessCodeRepository on demand from three injected sources. Each get() calls every
 * source's get() again, so whether the user repository, API and application are shared between
 * results depends on those sources.
 */
package app.dravetia.data.repository2;

import app.dravetia.DravetiaApplication;
import app.dravetia.data.remote.AccessCodeApi;
import javax.inject.Provider;

/**
 * get() returns a new AccessCodeRepository, reading userRepositoryProvider, accessCodeServiceProvider and
 * applicationProvider in that order; none is checked for null beforehand.
 */
public final class AccessCodeRepositoryFactory implements Provider {
    /**
     * This is the same UserRepository source type that several other factories in this package
     * take; it is read once per get().
     */
    public final Provider<UserRepository> userRepositoryProvider;

    public final Provider<AccessCodeApi> accessCodeServiceProvider;

    public final Provider<DravetiaApplication> applicationProvider;

    public AccessCodeRepositoryFactory(Provider<UserRepository> userRepositoryProvider, Provider<AccessCodeApi> accessCodeServiceProvider, Provider<DravetiaApplication> applicationProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.accessCodeServiceProvider = accessCodeServiceProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // Each call returns a distinct AccessCodeRepository, and nothing is cached here.
        return new AccessCodeRepository(userRepositoryProvider.get(), accessCodeServiceProvider.get(), applicationProvider.get());
    }
}
