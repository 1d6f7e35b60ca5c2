package app.dravetia.feature.authentication.countries2;

import app.dravetia.data.repository2.CountryRepository;

/**
 * Provider building CountriesViewModel; each get call creates a new instance.
 */
public final class CountriesViewModelProviderFactory implements j.a.a {

    public final j.a.a<CountryRepository> repositoryProvider;

    public CountriesViewModelProviderFactory(j.a.a<CountryRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        CountryRepository countryRepository = this.repositoryProvider.get();
        return new CountriesViewModel(countryRepository);
    }
}
