package app.dravetia.feature.user.internal;

import app.dravetia.data.repository2.ReportRepository;
import app.dravetia.data.repository2.UserRepository;

import javax.inject.Provider;

/**
 * Builds a new UserViewModel per get call from the user and report repositories.
 */
public final class UserViewModelFactory implements Provider {

    public final Provider<UserRepository> repositoryProvider;
    public final Provider<ReportRepository> dataProvider;

    public UserViewModelFactory(final Provider<UserRepository> repositoryProvider, final Provider<ReportRepository> dataProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        final UserRepository repository = repositoryProvider.get();
        final ReportRepository data = dataProvider.get();
        return new UserViewModel(repository, data);
    }
}
