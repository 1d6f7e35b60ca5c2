package app.authentication.setup;

import app.dravetia.data.repository2.AccessCodeRepository;

/**
 * Builds a new SetupAccessCodeViewModel on each call, using a repository taken fresh from the
 * provider.
 */
public final class SetupAccessCodeViewModelProvider implements j.a.a {
    public final j.a.a<AccessCodeRepository> repositoryProvider;

    public SetupAccessCodeViewModelProvider(j.a.a<AccessCodeRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        AccessCodeRepository accessCodeRepository = this.repositoryProvider.get();
        return new SetupAccessCodeViewModel(accessCodeRepository);
    }
}
