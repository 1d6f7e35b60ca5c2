/*
 * Provider that builds a new user view model on every get call. At that moment it pulls a user
 * repository and a report repository from the injected providers and passes them in that order.
 */
package app.dravetia.feature.user.internal;

import app.dravetia.data.repository2.ReportRepository;
import app.dravetia.data.repository2.UserRepository;

import javax.inject.Provider;

public final class UserViewModelFactory implements Provider {

    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<ReportRepository> reportRepositoryProvider;

    public UserViewModelFactory(final Provider<UserRepository> userRepositoryProvider, final Provider<ReportRepository> reportRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new UserViewModel(userRepositoryProvider.get(), reportRepositoryProvider.get());
    }
}
