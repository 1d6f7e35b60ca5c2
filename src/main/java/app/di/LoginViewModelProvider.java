package app.di;

import javax.inject.Provider;

public class LoginViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public LoginViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new LoginViewModelFactory(null);
  }
}
