package app.di;

import javax.inject.Provider;

public class FilterViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public FilterViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new FilterViewModelFactory(null);
  }
}
