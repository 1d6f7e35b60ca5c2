/*
 * Supplies a BillingRepository built around the application object that the injected application
 * provider returns.
 */
package app.di;

import app.dravetia.DravetiaApplication;
import app.dravetia.data.repository.BillingRepository;

import javax.inject.Provider;

public final class BillingRepositoryProvider implements Provider {
  public final AppModule module;

  public final Provider<DravetiaApplication> applicationProvider;

  public BillingRepositoryProvider(AppModule module,
      Provider<DravetiaApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    DravetiaApplication application = applicationProvider.get();
    // This get keeps no cached instance, so each call constructs a new repository around the same
    // application object.
    return new BillingRepository(application);
  }
}
