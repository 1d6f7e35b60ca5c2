/*
 * Opens the app's Room database using the application object from the injected provider as the
 * context. No migrations, callbacks or other builder options are set before build, and this get
 * keeps no cached instance.
 */
package app.di;

import androidx.room.Room;

import app.dravetia.DravetiaApplication;
import app.dravetia.data.repository.local.Database;

import javax.inject.Provider;

public final class DatabaseProvider implements Provider {
  public final AppModule module;

  public final Provider<DravetiaApplication> applicationProvider;

  public DatabaseProvider(AppModule module, Provider<DravetiaApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // Room uses this context to locate where the database file is stored.
    DravetiaApplication application = applicationProvider.get();
    // Builds the Room database "dravetia.db" and loads its generated _Impl class
    return Room.databaseBuilder(application, Database.class, "dravetia.db").build();
  }
}
