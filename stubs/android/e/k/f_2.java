// Adapter under the shrunk name that the app's code uses for androidx.databinding.InverseBindingListener.
package e.k;

import androidx.databinding.InverseBindingListener;

public interface f_2 extends InverseBindingListener {
    /** onChange */
    void a();

    @Override
    default void onChange() {
        a();
    }
}
