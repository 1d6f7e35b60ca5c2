package app.di;

import javax.inject.Provider;

public class ClientViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public ClientViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new ClientViewModelFactory(null);
  }
}
