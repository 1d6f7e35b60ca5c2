package app.di;

import javax.inject.Provider;

public class CodeViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public CodeViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new CodeViewModelFactory(null);
  }
}
