package app.di;

import javax.inject.Provider;

public class UserViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public UserViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new UserViewModelFactory(null);
  }
}
