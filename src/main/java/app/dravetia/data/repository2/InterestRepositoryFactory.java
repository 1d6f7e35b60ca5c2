package app.dravetia.data.repository2;

import app.dravetia.data.dao.CountryDao;
import app.dravetia.data.remote.CountryApi;

/**
 * get() returns a new CountryRepository, built from interestDaoProvider and then mapperProvider.
 */
public final class InterestRepositoryFactory implements j.a.a {
    public final j.a.a<CountryDao> interestDaoProvider;

    public final j.a.a<CountryApi> mapperProvider;

    public InterestRepositoryFactory(j.a.a<CountryDao> interestDaoProvider,
                                     j.a.a<CountryApi> mapperProvider) {
        this.interestDaoProvider = interestDaoProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object get() {
        return new CountryRepository(interestDaoProvider.get(), mapperProvider.get());
    }
}
