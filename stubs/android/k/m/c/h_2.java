// Adapter under the shrunk name that the app's code uses for kotlin.jvm.internal.Intrinsics:
// each method hands on to the Intrinsics check of the same use.
package k.m.c;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    private h_2() {
    }

    /** checkNotNullParameter */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
