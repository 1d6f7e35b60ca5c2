package app.di;

import javax.inject.Provider;

public class ConfigViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public ConfigViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new ConfigViewModelFactory(null);
  }
}
