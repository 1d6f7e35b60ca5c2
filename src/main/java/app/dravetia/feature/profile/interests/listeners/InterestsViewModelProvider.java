/*
 * Builds a new interests view model on each get, taking a fresh user repository, interest DAO and
 * interest repository from their providers at that moment.
 */
package app.dravetia.feature.profile.interests.listeners;

import app.dravetia.data.repository2.InterestRepository;
import app.dravetia.data.repository2.UserRepository;
import app.dravetia.data.dao.InterestDao;

import javax.inject.Provider;

public final class InterestsViewModelProvider implements Provider {
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<InterestDao> interestDaoProvider;
    public final Provider<InterestRepository> interestRepositoryProvider;

    public InterestsViewModelProvider(Provider<UserRepository> userRepositoryProvider, Provider<InterestDao> interestDaoProvider, Provider<InterestRepository> interestRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.interestDaoProvider = interestDaoProvider;
        this.interestRepositoryProvider = interestRepositoryProvider;
    }

    @Override
    public Object get() {
        UserRepository repository = userRepositoryProvider.get();
        InterestDao cache = interestDaoProvider.get();
        InterestRepository preferences = interestRepositoryProvider.get();
        // The argument order must match the view model constructor: the user repository, then the
        // DAO, then the interest repository.
        return new InterestsViewModel(repository, cache, preferences);
    }
}
