// Adapter under the shrunk name that the app's code uses for statics the shrinker merged: androidx.room.util.CursorUtil, androidx.room.RoomDatabaseKt
// and androidx.lifecycle.ViewModelKt.
package e.m;

import android.database.Cursor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class a {
    private a() {
    }

    /** CursorUtil.getColumnIndexOrThrow */
    public static int e(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** RoomDatabaseKt.withTransaction */
    public static <R> Object j(RoomDatabase database, Function1<? super Continuation<? super R>, ?> block,
            Continuation<? super R> continuation) {
        return RoomDatabaseKt.withTransaction(database, block, continuation);
    }

    /** ViewModelKt.getViewModelScope */
    public static CoroutineScope h(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
