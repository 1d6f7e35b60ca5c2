/*
 * Creates a Gson instance that reads and writes dates with second precision and a numeric zone
 * offset such as +0000.
 */
package app.di;

import com.google.gson.GsonBuilder;

import javax.inject.Provider;

public final class GsonProvider implements Provider {
  public final AppModule module;

  public GsonProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
  }
}
