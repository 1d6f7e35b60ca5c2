package app.di;

import javax.inject.Provider;

public class ProfileViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public ProfileViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new ProfileViewModelFactory(null);
  }
}
