package app.di;

import javax.inject.Provider;

public class SearchViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public SearchViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new SearchViewModelFactory(null);
  }
}
