/*
 * A Provider that creates a new FilterViewModel on every get, resolving both repository providers
 * at that moment and passing them in the constructor's order, user repository first.
 */
package app.dravetia.feature.filter2;

import app.dravetia.data.repository2.FilterRepository;
import app.dravetia.data.repository2.UserRepository;

import javax.inject.Provider;

/**
 * Builds a new FilterViewModel per get call from the user and filter repositories.
 */
public final class FilterViewModelFactory implements Provider<FilterViewModel> {
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<FilterRepository> filterRepositoryProvider;

    public FilterViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                  Provider<FilterRepository> filterRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.filterRepositoryProvider = filterRepositoryProvider;
    }

    @Override
    public FilterViewModel get() {
        // Each call builds a separate view model from whatever the two providers return for that
        // call.
        return new FilterViewModel(userRepositoryProvider.get(), filterRepositoryProvider.get());
    }
}
