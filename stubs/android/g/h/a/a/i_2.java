// Adapter under the shrunk name that the app's code uses for kotlinx.coroutines.BuildersKt.
package g.h.a.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class i_2 {
    private i_2() {
    }

    /**
     * BuildersKt.launch$default: bit 1 of mask takes the default context, bit 2 the default start
     * (the synthetic $default method itself cannot be called from Java source). The block is any
     * suspend (CoroutineScope) -> Unit, whichever way its type arguments are written.
     */
    @SuppressWarnings("unchecked")
    public static Job S(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<?, ?, ?> block, int mask, Object unused) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start,
                (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) block);
    }
}
