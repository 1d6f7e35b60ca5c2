/*
 * Builds a new profile details view model on each get, passing in a user repository taken from its
 * provider at that moment.
 */
package app.dravetia.feature.profile.details2;

import app.dravetia.data.repository2.UserRepository;

import javax.inject.Provider;

public final class ProfileDetailsViewModelProvider implements Provider {
    public final Provider<UserRepository> repositoryProvider;

    public ProfileDetailsViewModelProvider(Provider<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        UserRepository repository = repositoryProvider.get();
        return new ProfileDetailsViewModel(repository);
    }
}
