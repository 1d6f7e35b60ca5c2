/*
 * Creates a fresh CountriesViewModel on each get call from the country repository its provider
 * supplies. The provider is only queried inside get, never at construction.
 */
package app.dravetia.feature.authentication.countries2;

import app.dravetia.data.repository2.CountryRepository;
import javax.inject.Provider;

public final class CountriesViewModelProviderFactory implements Provider {

    public final Provider<CountryRepository> repositoryProvider;

    public CountriesViewModelProviderFactory(Provider<CountryRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        CountryRepository countryRepository = this.repositoryProvider.get();
        return new CountriesViewModel(countryRepository);
    }
}
