package app.dravetia.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dravetia.profile.SubscriptionStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes every relation whose stored status matches the given one. It reuses the DAO's shared
 * delete statement and converter, so the match uses the same JSON encoding that writes use.
 */
public class StatusUpdateTask implements Callable<Unit> {
    public final RelationDaoImpl dao;
    public final SubscriptionStatus status;

    public StatusUpdateTask(RelationDaoImpl userDao, SubscriptionStatus status) {
        this.dao = userDao;
        this.status = status;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement acquire = this.dao.deleteByStatusStatement.acquire();
        String fromStatus2 = dao.converters.toJson2(status);
        // A null status binds NULL. In SQL, `status = NULL` is never true, so this deletes
        // nothing, not even rows whose status is NULL.
        if (fromStatus2 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromStatus2);
        }
        this.dao.database.beginTransaction();
        Unit unit;
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } catch (Throwable th) {
            this.dao.database.endTransaction();
            this.dao.deleteByStatusStatement.release(acquire);
            throw th;
        }
        // On success the transaction is ended, which commits it, before the statement is released.
        // This is the same order as the failure path.
        this.dao.database.endTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteByStatusStatement;
        sharedSQLiteStatement.release(acquire);
        return unit;
    }
}
