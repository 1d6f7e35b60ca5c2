package app.di;

import javax.inject.Provider;

public class PictureViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public PictureViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new PictureViewModelFactory(null);
  }
}
