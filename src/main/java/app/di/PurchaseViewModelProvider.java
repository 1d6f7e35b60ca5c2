package app.di;

import javax.inject.Provider;

public class PurchaseViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public PurchaseViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new PurchaseViewModelFactory(null);
  }
}
