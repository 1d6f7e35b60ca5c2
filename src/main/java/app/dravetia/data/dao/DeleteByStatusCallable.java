/*
 * Runs the DAO's delete-by-status statement inside one database transaction. The status is bound
 * as its JSON form, and call returns Unit, so the task can run wherever a Callable is expected.
 */
package app.dravetia.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.dravetia.profile.RelationStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteByStatusCallable implements Callable<Unit> {
    public final RelationDaoImpl dao;
    public final RelationStatus status;

    public DeleteByStatusCallable(RelationDaoImpl dao, RelationStatus status) {
        this.dao = dao;
        this.status = status;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = this.dao.deleteByStatusStatement.acquire();
        String statusJson = dao.converters.relationStatusToJson(status);
        // If the conversion gives null, the parameter is bound as SQL NULL and not as a string.
        if (statusJson == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, statusJson);
        }
        this.dao.database.beginTransaction();
        Unit unit;
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } catch (Throwable throwable) {
            this.dao.database.endTransaction();
            this.dao.deleteByStatusStatement.release(statement);
            throw throwable;
        }
        // The transaction commits here because it was marked successful. Each acquire is paired
        // with a release, so the DAO can reuse the statement.
        this.dao.database.endTransaction();
        this.dao.deleteByStatusStatement.release(statement);
        return unit;
    }
}
