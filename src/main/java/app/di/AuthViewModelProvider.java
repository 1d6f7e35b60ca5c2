package app.di;

import javax.inject.Provider;

public class AuthViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public AuthViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call builds a new factory; nothing is cached here.
    return component.new AuthViewModelFactory(null);
  }
}
