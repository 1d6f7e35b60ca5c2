/*
 * Supplies FilterRepository objects built from the filter API and then the user repository, read
 * from their sources on every get(); the factory stores the two sources and nothing else.
 */
package app.dravetia.data.repository2;

import app.dravetia.data.remote.FilterApi;
import javax.inject.Provider;

public final class FilterRepositoryFactory implements Provider {
    public final Provider<FilterApi> filterServiceProvider;

    public final Provider<UserRepository> userRepositoryProvider;

    public FilterRepositoryFactory(Provider<FilterApi> filterServiceProvider, Provider<UserRepository> userRepositoryProvider) {
        this.filterServiceProvider = filterServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public Object get() {
        return new FilterRepository(filterServiceProvider.get(), userRepositoryProvider.get());
    }
}
