package app.di;

import javax.inject.Provider;

public class PurchaseDaoViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public PurchaseDaoViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new PurchaseDaoViewModelFactory(null);
  }
}
