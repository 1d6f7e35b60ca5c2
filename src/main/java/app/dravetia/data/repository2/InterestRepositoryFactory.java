package app.dravetia.data.repository2;

import app.dravetia.data.dao.CountryDao;
import app.dravetia.data.remote.CountryApi;
import javax.inject.Provider;

/**
 * get() returns a new CountryRepository, built from interestDaoProvider and then mapperProvider.
 */
public final class InterestRepositoryFactory implements Provider {
    public final Provider<CountryDao> interestDaoProvider;

    public final Provider<CountryApi> mapperProvider;

    public InterestRepositoryFactory(Provider<CountryDao> interestDaoProvider,
                                     Provider<CountryApi> mapperProvider) {
        this.interestDaoProvider = interestDaoProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object get() {
        return new CountryRepository(interestDaoProvider.get(), mapperProvider.get());
    }
}
