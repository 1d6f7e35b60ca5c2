// Adapter under the shrunk name that the app's code uses for statics the shrinker merged: androidx.room.util.CursorUtil and androidx.room.RoomDatabaseKt.
package e.m;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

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
}
