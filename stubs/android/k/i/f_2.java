// Adapter under the shrunk name that the app's code uses for kotlin.collections.EmptyList: n = INSTANCE.
package k.i;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class f_2 {
    private f_2() {
    }

    /** EmptyList.INSTANCE (emptyList()) */
    public static final List n = CollectionsKt.emptyList();
}
