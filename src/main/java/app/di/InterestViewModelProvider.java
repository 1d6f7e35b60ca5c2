package app.di;

import javax.inject.Provider;

public class InterestViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public InterestViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new InterestViewModelFactory(null);
  }
}
