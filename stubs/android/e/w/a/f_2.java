// Adapter under the shrunk name that the app's code uses for androidx.sqlite.db.SupportSQLiteStatement (a wrapper: Room makes the statements).
package e.w.a;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindLong */
    public void a0(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindNull */
    public void B(int index) {
        statement.bindNull(index);
    }

    /** bindString */
    public void r(int index, String value) {
        statement.bindString(index, value);
    }

    /** executeUpdateDelete */
    public int v() {
        return statement.executeUpdateDelete();
    }
}
