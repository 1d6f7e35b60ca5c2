package app.di;

import app.dravetia.DravetiaApplication;
import app.dravetia.data.repository.local.Database;

import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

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
    // Each call builds and opens a new database object; reuse depends on how this provider is
    // scoped.
    DravetiaApplication application = applicationProvider.get();
    // Builds the Room database "dravetia.db" and loads its generated _Impl class
    e.t.o_2.b journalMode = e.t.o_2.b.AUTOMATIC;
    e.t.o_2.c migrationContainer = new e.t.o_2.c();
    Executor queryExecutor;
    // The query and transaction work share one executor.
    Executor transactionExecutor = queryExecutor = e.c.a.a.a.d;
    e.w.a.g.c openHelperFactory = new e.w.a.g.c();
    e.t.g_2 configuration = new e.t.g_2(application, "dravetia.db", openHelperFactory, migrationContainer, null, false,
        journalMode.resolve(application), queryExecutor, transactionExecutor, false, true, false, null, null, null,
        null, null);
    String packageName = Database.class.getPackage().getName();
    String canonicalName = Database.class.getCanonicalName();
    // Derives the generated class name: the nested name with dots replaced by underscores plus
    // "_Impl", e.g. Outer.Database becomes Outer_Database_Impl.
    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
        .replace('.', '_') + "_Impl";
    Object instance;
    try {
      // Loading fails with a RuntimeException if the generated class is absent or cannot be
      // instantiated.
      instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
          Database.class.getClassLoader()).newInstance();
    } catch (ClassNotFoundException ex) {
      throw new RuntimeException(g.b.b.a.a.l("cannot find implementation for ")
          .append(Database.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
          .toString());
    } catch (IllegalAccessException ex) {
      throw new RuntimeException(g.b.b.a.a.l("Cannot access the constructor")
          .append(Database.class.getCanonicalName()).toString());
    } catch (InstantiationException ex) {
      throw new RuntimeException(g.b.b.a.a.l("Failed to create an instance of ")
          .append(Database.class.getCanonicalName()).toString());
    }
    e.t.o_2 database = (e.t.o_2) instance;
    // The open helper must exist before the WAL setting and converter lookups below use it.
    e.w.a.c openHelper = database.d = database.e(configuration);
    e.t.y copyHelper = database.m(e.t.y.class, openHelper);
    if (copyHelper != null) {
      copyHelper.t = configuration;
    }
    if (database.m(e.t.b.class, database.d) != null) {
      Objects.requireNonNull(database.e_3);
      throw null;
    }
    boolean writeAheadLogging;
    // Write-ahead logging is on only when the resolved journal mode is WRITE_AHEAD_LOGGING.
    if (configuration.f == e.t.o_2.b.WRITE_AHEAD_LOGGING) {
      writeAheadLogging = true;
    } else {
      writeAheadLogging = false;
    }
    database.d.setWriteAheadLoggingEnabled(writeAheadLogging);
    database.h = null;
    database.b = configuration.g;
    database.c_3 = new e.t.b0(configuration.h);
    database.f = false;
    database.g = writeAheadLogging;
    Map typeConverters = database.f();
    BitSet usedConverters = new BitSet();
    // Each converter a DAO requires must match a configured converter, searching from the end; the
    // last matching instance wins.
    for (Map.Entry entry : (Set<Map.Entry>) typeConverters.entrySet()) {
      Class daoClass = (Class) entry.getKey();
      for (Class converterClass : (List<Class>) entry.getValue()) {
        int i = configuration.e.size() - 1;
        while (true) {
          if (i < 0) {
            i = -1;
            break;
          }
          if (converterClass.isAssignableFrom(configuration.e.get(i).getClass())) {
            usedConverters.set(i);
            break;
          }
          i--;
        }
        // A required converter with no configured instance aborts the build.
        if (i < 0) {
          throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
              + daoClass.getCanonicalName() + " is missing in the database configuration.");
        }
        database.m.put(converterClass, configuration.e.get(i));
      }
    }
    // Every configured converter must have been used; an unused one also aborts the build.
    for (int i = configuration.e.size() - 1; i >= 0; i--) {
      if (!usedConverters.get(i)) {
        Object converter = configuration.e.get(i);
        throw new IllegalArgumentException("Unexpected type converter " + converter
            + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
      }
    }
    return (Database) database;
  }
}
