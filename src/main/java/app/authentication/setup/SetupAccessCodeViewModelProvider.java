/*
 * Builds a new SetupAccessCodeViewModel on every get() call, taking its AccessCodeRepository from
 * the injected provider each time. Whether that repository is shared depends on how the provider
 * is bound.
 */
package app.authentication.setup;

import app.dravetia.data.repository2.AccessCodeRepository;
import javax.inject.Provider;

public final class SetupAccessCodeViewModelProvider implements Provider {
    public final Provider<AccessCodeRepository> repositoryProvider;

    public SetupAccessCodeViewModelProvider(Provider<AccessCodeRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        AccessCodeRepository accessCodeRepository = this.repositoryProvider.get();
        return new SetupAccessCodeViewModel(accessCodeRepository);
    }
}
