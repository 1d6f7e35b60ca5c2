package app.di;

import javax.inject.Provider;

public class CountryViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public CountryViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new CountryViewModelFactory(null);
  }
}
