package app.authentication.unlock;

import app.dravetia.DravetiaApplication;

import app.dravetia.data.repository2.AccessCodeRepository;
import app.dravetia.data.repository2.AuthenticationRepository;
import app.dravetia.data.repository2.UserRepository;
import app.dravetia.data.remote.UserApi;
import javax.inject.Provider;

/**
 * Provider building UnlockAccessCodeViewModel from five injected providers.
 */
public final class UnlockViewModelProviderFactory implements Provider {

    public final Provider<UserRepository> repositoryProvider;

    public final Provider<DravetiaApplication> applicationProvider;

    /**
     * Despite its name, this field supplies the UserApi.
     */
    public final Provider<UserApi> accessCodeRepositoryProvider;

    /**
     * Despite its name, this field supplies the AccessCodeRepository.
     */
    public final Provider<AccessCodeRepository> sessionProvider;

    /**
     * Despite its name, this field supplies the AuthenticationRepository.
     */
    public final Provider<AuthenticationRepository> navigatorProvider;

    public UnlockViewModelProviderFactory(Provider<UserRepository> repositoryProvider,
                                          Provider<DravetiaApplication> applicationProvider,
                                          Provider<UserApi> accessCodeRepositoryProvider,
                                          Provider<AccessCodeRepository> sessionProvider,
                                          Provider<AuthenticationRepository> navigatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.accessCodeRepositoryProvider = accessCodeRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        UserRepository repository = this.repositoryProvider.get();

        DravetiaApplication application = this.applicationProvider.get();

        UserApi userApi = this.accessCodeRepositoryProvider.get();

        AccessCodeRepository accessCodeRepository = this.sessionProvider.get();

        AuthenticationRepository authenticationRepository = this.navigatorProvider.get();

        // Argument order must match the view model constructor: user repository, application, API,
        // access-code repository, authentication repository.
        return new UnlockAccessCodeViewModel(repository, application, userApi,
            accessCodeRepository,
            authenticationRepository);
    }
}
