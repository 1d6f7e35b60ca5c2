// Adapter under the shrunk name that the app's code uses for androidx.room.RoomSQLiteQuery (a wrapper: its constructor is private).
package e.t;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class w implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private w(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** acquire */
    public static w p(String sql, int argumentCount) {
        return new w(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** release */
    public void u() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
