package app.di;

import javax.inject.Provider;

public class HomeViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public HomeViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new HomeViewModelFactory(null);
  }
}
