package app.di;

import javax.inject.Provider;

public class SettingsViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public SettingsViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new SettingsViewModelFactory(null);
  }
}
