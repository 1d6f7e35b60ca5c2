// Adapter under the shrunk name that the app's code uses for androidx.lifecycle.Observer:
// d = onChanged. A sub-interface of the real Observer, so its instances go to the real LiveData.observe.
package e.p;

import androidx.lifecycle.Observer;

public interface u<T> extends Observer<T> {
    void d(T value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
