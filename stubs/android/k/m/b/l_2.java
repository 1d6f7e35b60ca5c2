// Adapter under the shrunk name that the app's code uses for kotlin.jvm.functions.Function1.
package k.m.b;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
    /** invoke */
    R k(P value);

    @Override
    default R invoke(P value) {
        return k(value);
    }
}
