/*
 * Produces CountryRepository objects that pair a local CountryDao with the remote CountryApi, both
 * taken from their injected sources on every get().
 */
package app.dravetia.data.repository2;

import app.dravetia.data.dao.CountryDao;
import app.dravetia.data.remote.CountryApi;
import javax.inject.Provider;

/**
 * get() returns a new CountryRepository, built from countryDaoProvider and then countryServiceProvider.
 */
public final class CountryRepositoryFactory implements Provider {
    public final Provider<CountryDao> countryDaoProvider;

    public final Provider<CountryApi> countryServiceProvider;

    public CountryRepositoryFactory(Provider<CountryDao> countryDaoProvider,
                                     Provider<CountryApi> countryServiceProvider) {
        this.countryDaoProvider = countryDaoProvider;
        this.countryServiceProvider = countryServiceProvider;
    }

    @Override
    public Object get() {
        // There is no caching: each call yields a fresh repository, while the DAO and API it wraps
        // may be shared if their sources return the same objects.
        return new CountryRepository(countryDaoProvider.get(), countryServiceProvider.get());
    }
}
