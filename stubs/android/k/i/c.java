// Adapter under the shrunk name that the app's code uses for kotlin.collections.CollectionsKt:
// n = take.
package k.i;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class c {
    private c() {
    }

    /** CollectionsKt.take */
    public static <T> List<T> n(Iterable<? extends T> iterable, int count) {
        return CollectionsKt.take(iterable, count);
    }
}
