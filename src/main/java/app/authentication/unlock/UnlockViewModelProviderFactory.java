package app.authentication.unlock;

import app.dravetia.DravetiaApplication;

import app.dravetia.data.repository2.AccessCodeRepository;
import app.dravetia.data.repository2.AuthenticationRepository;
import app.dravetia.data.repository2.UserRepository;
import app.dravetia.data.remote.UserApi;

/**
 * Provider building UnlockAccessCodeViewModel from five injected providers.
 */
public final class UnlockViewModelProviderFactory implements j.a.a {

    public final j.a.a<UserRepository> repositoryProvider;

    public final j.a.a<DravetiaApplication> applicationProvider;

    /**
     * Despite its name, this field supplies the UserApi.
     */
    public final j.a.a<UserApi> accessCodeRepositoryProvider;

    /**
     * Despite its name, this field supplies the AccessCodeRepository.
     */
    public final j.a.a<AccessCodeRepository> sessionProvider;

    /**
     * Despite its name, this field supplies the AuthenticationRepository.
     */
    public final j.a.a<AuthenticationRepository> navigatorProvider;

    public UnlockViewModelProviderFactory(j.a.a<UserRepository> repositoryProvider,
                                          j.a.a<DravetiaApplication> applicationProvider,
                                          j.a.a<UserApi> accessCodeRepositoryProvider,
                                          j.a.a<AccessCodeRepository> sessionProvider,
                                          j.a.a<AuthenticationRepository> navigatorProvider) {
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
