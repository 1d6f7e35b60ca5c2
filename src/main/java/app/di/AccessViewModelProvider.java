package app.di;

import javax.inject.Provider;

public class AccessViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public AccessViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new AccessViewModelFactory(null);
  }
}
