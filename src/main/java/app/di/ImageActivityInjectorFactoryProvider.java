/*
 * Supplies an ImageActivitySubcomponentFactory made from the held AppComponent; each get call
 * builds a new factory, and none is cached here.
 */
package app.di;

import app.core.di.AppComponent;

import javax.inject.Provider;

public class ImageActivityInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public ImageActivityInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new ImageActivitySubcomponentFactory();
  }
}
