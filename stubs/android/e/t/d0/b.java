// Adapter under the shrunk name that the app's code uses for androidx.room.util.DBUtil.
package e.t.d0;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class b {
    private b() {
    }

    /** query */
    public static Cursor a(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy,
            CancellationSignal signal) {
        return DBUtil.query(database, query, maybeCopy, signal);
    }
}
