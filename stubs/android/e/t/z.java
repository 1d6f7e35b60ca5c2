// Adapter under the shrunk name that the app's code uses for androidx.room.SharedSQLiteStatement.
package e.t;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class z extends SharedSQLiteStatement {
    public z(RoomDatabase database) {
        super(database);
    }

    /** createQuery */
    public abstract String c();

    /** acquire */
    public final e.w.a.f_2 a() {
        return new e.w.a.f_2(acquire());
    }

    /** release */
    public final void d(e.w.a.f_2 statement) {
        release(statement.statement);
    }

    @Override
    protected final String createQuery() {
        return c();
    }
}
