/*
 * Builds a new UnlockAccessCodeViewModel on each get call. It pulls one instance from each of the
 * five injected providers and passes them to the constructor in a fixed order. It keeps no state
 * beyond the providers, so whether dependencies are shared across calls depends on how those
 * providers are scoped.
 */
package app.authentication.unlock;

import app.dravetia.DravetiaApplication;

import app.dravetia.data.repository2.AccessCodeRepository;
import app.dravetia.data.repository2.AuthenticationRepository;
import app.dravetia.data.repository2.UserRepository;
import app.dravetia.data.remote.UserApi;
import javax.inject.Provider;

public final class UnlockViewModelProviderFactory implements Provider {

    /**
     * Providers are held instead of their values, so no dependency is resolved until get runs.
     */
    public final Provider<UserRepository> userRepositoryProvider;

    public final Provider<DravetiaApplication> applicationProvider;

    public final Provider<UserApi> userApiProvider;

    public final Provider<AccessCodeRepository> accessCodeRepositoryProvider;

    public final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    /**
     * The constructor only stores the providers and calls none of them, so building the factory
     * creates no dependencies.
     */
    public UnlockViewModelProviderFactory(Provider<UserRepository> userRepositoryProvider,
                                          Provider<DravetiaApplication> applicationProvider,
                                          Provider<UserApi> userApiProvider,
                                          Provider<AccessCodeRepository> accessCodeRepositoryProvider,
                                          Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.applicationProvider = applicationProvider;
        this.userApiProvider = userApiProvider;
        this.accessCodeRepositoryProvider = accessCodeRepositoryProvider;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    }

    @Override
    public Object get() {
        // Each get asks every provider again, so a fresh view model may receive new or shared
        // instances depending on each provider's scope.
        UserRepository repository = this.userRepositoryProvider.get();

        DravetiaApplication application = this.applicationProvider.get();

        UserApi userApi = this.userApiProvider.get();

        AccessCodeRepository accessCodeRepository = this.accessCodeRepositoryProvider.get();

        AuthenticationRepository authenticationRepository = this.authenticationRepositoryProvider.get();

        // Arguments follow the constructor's order: user repository, application, user API, access
        // code repository, then authentication repository.
        return new UnlockAccessCodeViewModel(repository, application, userApi,
            accessCodeRepository,
            authenticationRepository);
    }
}
