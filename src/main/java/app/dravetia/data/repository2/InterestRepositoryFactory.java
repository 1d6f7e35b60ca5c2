/*
 * Builds a new InterestRepository on every get() call. It pulls the interest DAO, the interest API
 * and the user repository from their providers at that moment, so each provider decides whether
 * those three are shared or fresh.
 */
package app.dravetia.data.repository2;

import app.dravetia.data.dao.InterestDao;
import app.dravetia.data.remote.InterestApi;
import javax.inject.Provider;

public final class InterestRepositoryFactory implements Provider {
    public final Provider<InterestDao> interestDaoProvider;

    public final Provider<InterestApi> interestServiceProvider;

    public final Provider<UserRepository> userRepositoryProvider;

    public InterestRepositoryFactory(Provider<InterestDao> interestDaoProvider, Provider<InterestApi> interestServiceProvider, Provider<UserRepository> userRepositoryProvider) {
        this.interestDaoProvider = interestDaoProvider;
        this.interestServiceProvider = interestServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public Object get() {
        // The argument order must match the InterestRepository constructor: DAO, then API, then
        // user repository.
        return new InterestRepository(interestDaoProvider.get(), interestServiceProvider.get(), userRepositoryProvider.get());
    }
}
