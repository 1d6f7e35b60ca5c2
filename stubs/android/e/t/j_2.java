// Adapter under the shrunk name that the app's code uses for androidx.room.EntityInsertionAdapter.
package e.t;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class j_2<T> extends EntityInsertionAdapter<T> {
    public j_2(RoomDatabase database) {
        super(database);
    }

    /** createQuery */
    public abstract String c();

    /** bind */
    public abstract void e(e.w.a.f_2 statement, T value);

    /** insert */
    public final void f(Iterable<? extends T> values) {
        insert(values);
    }

    @Override
    protected final String createQuery() {
        return c();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T value) {
        e(new e.w.a.f_2(statement), value);
    }
}
