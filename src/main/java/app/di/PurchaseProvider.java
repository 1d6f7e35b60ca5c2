package app.di;

import javax.inject.Provider;

public class PurchaseProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public PurchaseProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new PurchaseFactory(null);
  }
}
