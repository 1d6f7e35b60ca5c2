// Adapter under the shrunk name that the app's code uses for androidx.lifecycle.LifecycleOwnerKt:
// a = getLifecycleScope.
package e.p;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class n_2 {
    private n_2() {
    }

    /** LifecycleOwnerKt.getLifecycleScope */
    public static LifecycleCoroutineScope a(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
