// Adapter under the shrunk name that the app's code uses for javax.inject.Provider.
package j.a;

public interface a<T> extends javax.inject.Provider<T> {
}
