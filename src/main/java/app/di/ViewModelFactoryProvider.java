/*
 * Creates a ViewModelFactory from the map of ViewModel classes to their providers. The map is
 * fetched from the injected provider on each get.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Provider {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public Object get() {
    Map map = mapProvider.get();
    return new ViewModelFactory(map);
  }
}
