package app.di;

import app.core.di.AppComponent;

import javax.inject.Provider;

public class AuthViewModelProvider implements Provider<Object> {
  public final AppComponent component;

  public AuthViewModelProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call builds a new factory; nothing is cached here.
    return component.new SplashActivitySubcomponentFactory();
  }
}
