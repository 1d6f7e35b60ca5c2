package app.dravetia.feature.profile.interests.listeners;

import app.dravetia.data.repository2.InterestRepository;
import app.dravetia.data.repository2.UserRepository;
import app.dravetia.data.dao.InterestDao;

import javax.inject.Provider;

/**
 * Builds a new interests view model per call from three providers, each asked once, in the order
 * the constructor takes them.
 */
public final class InterestsViewModelProvider implements Provider {
    public final Provider<UserRepository> repositoryProvider;
    public final Provider<InterestDao> cacheProvider;
    public final Provider<InterestRepository> preferencesProvider;

    public InterestsViewModelProvider(Provider<UserRepository> repositoryProvider, Provider<InterestDao> cacheProvider, Provider<InterestRepository> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        UserRepository repository = repositoryProvider.get();
        InterestDao cache = cacheProvider.get();
        InterestRepository preferences = preferencesProvider.get();
        return new InterestsViewModel(repository, cache, preferences);
    }
}
