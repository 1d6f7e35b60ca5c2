// Adapter under the shrunk name that the app's code uses for androidx.room.CoroutinesRoom.
package e.t;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class f_2 {
    private f_2() {
    }

    /** execute */
    public static <R> Object b(RoomDatabase database, boolean inTransaction, Callable<R> callable,
            Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, inTransaction, callable, continuation);
    }

    /** execute, cancellable */
    public static <R> Object a(RoomDatabase database, boolean inTransaction, CancellationSignal signal,
            Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, inTransaction, signal, callable, continuation);
    }
}
