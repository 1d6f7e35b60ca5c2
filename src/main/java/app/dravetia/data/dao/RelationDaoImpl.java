/*
 * Maps Relation objects to rows of the relations table and back through Room, using the shared
 * converters to turn the user, the last message and the status into strings and each Date into a
 * Long timestamp. Writes go through statements built once in the constructor, and each
 * suspend-style method hands a Callable to CoroutinesRoom.execute together with the caller's
 * Continuation, with inTransaction set to true for the writing methods. The observe methods return
 * LiveData from the invalidation tracker, which runs the query again whenever the relations table
 * changes. Every read decodes a row the same way: it looks up column indexes by name, turns SQL
 * NULL into Java null before conversion, calls the eight-argument Relation constructor and then
 * sets lastMessage separately.
 */
package app.dravetia.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;

import app.dravetia.login.model.Message;
import app.dravetia.login.model.Relation;
import app.dravetia.login.model.User;
import app.dravetia.profile.RelationStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RelationDaoImpl implements RelationDao {
    /**
     * Every adapter, shared statement, query and transaction in this class runs against this one
     * database.
     */
    public final RoomDatabase database;

    /**
     * A single converter instance is shared by the adapters, the queries and DeleteByStatusCallable, so
     * all of them encode the status the same way.
     */
    public final Converters converters =new Converters();

    /**
     * Builds the INSERT OR REPLACE statement once and binds a Relation into it for each row passed
     * to insert.
     */
    public final EntityInsertionAdapter<Relation> insertionAdapterOfRelation;

    /**
     * Builds the UPDATE statement that matches a row by its id, and binds a Relation into it for
     * each handle call.
     */
    public final EntityDeletionOrUpdateAdapter<Relation> updateAdapterOfRelation;

    /**
     * Holds one compiled DELETE that is reused on each run. Its single placeholder takes the
     * encoded status to match.
     */
    public final SharedSQLiteStatement deleteByStatusStatement;

    /**
     * Only builds statement holders here and runs no SQL. Each adapter's createQuery runs later,
     * when the adapter first needs its statement.
     */
    public RelationDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The placeholder order in createQuery must match the bind indexes 1 to 9 below, or values
        // land in the wrong columns.
        this.insertionAdapterOfRelation = new EntityInsertionAdapter<Relation>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row whose unique key conflicts is deleted and the new row is
                // written in its place, so the insert does not fail. Saving a Relation with an
                // existing key therefore overwrites every column of that row.
                return "INSERT OR REPLACE INTO `relations` (`id`,`user`,`lastReadMessageId`,`startedTypingAt`,`unreadMessages`,`status`,`createdAt`,`updateAt`,`lastMessage`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Relation value) {
                // The id is an int, and bindLong widens it without loss.
                statement.bindLong(1, value.getId());
                // The user is stored as a single string column. A null from the converter becomes
                // SQL NULL, not the text "null".
                final String _tmp = converters.userToJson(value.getUser());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // lastReadMessageId is a nullable Integer, so it is checked for null before
                // bindLong unboxes it. Unboxing a null would throw NullPointerException.
                if (value.getLastReadMessageId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getLastReadMessageId());
                }
                // Dates are stored as Long timestamps. Storing numbers, not formatted text, is
                // what lets ORDER BY createdAt or updateAt sort by time.
                final Long _tmp_1 = converters.dateToTimestamp(value.getStartedTypingAt());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                // unreadMessages is a primitive and never null. The unread query filters on this
                // column being greater than 0.
                statement.bindLong(5, value.getUnreadMessages());
                // The status goes through the same converter that the queries' literals have to
                // match. If this encoding changes, the string literals in the observe queries stop
                // matching any row.
                final String _tmp_2 = converters.relationStatusToJson(value.getStatus());
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_2);
                }
                final Long _tmp_3 = converters.dateToTimestamp(value.getCreatedAt());
                if (_tmp_3 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_3);
                }
                final Long _tmp_4 = converters.dateToTimestamp(value.getUpdateAt());
                if (_tmp_4 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_4);
                }
                // lastMessage is bound last, at index 9. The read paths set it with setLastMessage
                // after construction rather than passing it to the constructor.
                final String _tmp_5 = converters.messageToJson(value.getLastMessage());
                if (_tmp_5 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_5);
                }
            }
        };
        // Binds the same nine values as the insertion adapter, plus the id a second time as the
        // WHERE argument.
        this.updateAdapterOfRelation = new EntityDeletionOrUpdateAdapter<Relation>(database) {
            @Override
            public String createQuery() {
                // OR ABORT means a constraint violation aborts this statement and undoes its
                // changes. A Relation whose id matches no row changes nothing and raises no error.
                return "UPDATE OR ABORT `relations` SET `id` = ?,`user` = ?,`lastReadMessageId` = ?,`startedTypingAt` = ?,`unreadMessages` = ?,`status` = ?,`createdAt` = ?,`updateAt` = ?,`lastMessage` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Relation value) {
                // Index 1 sets id to itself. Index 10, below, picks the row: for id 42 this
                // becomes SET id = 42, ... WHERE id = 42.
                statement.bindLong(1, value.getId());
                final String _tmp = converters.userToJson(value.getUser());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                if (value.getLastReadMessageId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getLastReadMessageId());
                }
                final Long _tmp_1 = converters.dateToTimestamp(value.getStartedTypingAt());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                statement.bindLong(5, value.getUnreadMessages());
                final String _tmp_2 = converters.relationStatusToJson(value.getStatus());
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_2);
                }
                final Long _tmp_3 = converters.dateToTimestamp(value.getCreatedAt());
                if (_tmp_3 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_3);
                }
                final Long _tmp_4 = converters.dateToTimestamp(value.getUpdateAt());
                if (_tmp_4 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_4);
                }
                final String _tmp_5 = converters.messageToJson(value.getLastMessage());
                if (_tmp_5 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_5);
                }
                // This must be the same id as index 1. Binding a different value would move the
                // row to a new id instead of updating it in place.
                statement.bindLong(10, value.getId());
            }
        };

        // SharedSQLiteStatement compiles this DELETE once and hands out the same statement on
        // later uses.
        this.deleteByStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The status here is compared to the stored string exactly, so the bound value has
                // to be encoded the same way as in the insert.
                return "DELETE FROM relations WHERE status = ?";
            }
        };

    }

    // Runs the interface's default implementation inside a database transaction.
    @Override
    public Object replaceRelationsWithStatus(final List<Relation> relations, final RelationStatus status,
            final Continuation<? super Unit> continuation) {
        // withTransaction suspends until the block finishes. Calls made on this DAO inside it join
        // the same transaction, so they commit together, or all roll back if one throws.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> continuation) {
                // The default body gets this instance, so its own DAO calls go through the
                // Room-backed methods of this class.
                return RelationDao.DefaultImpls.replaceRelationsWithStatus(RelationDaoImpl.this, relations, status, continuation);
            }
        }, continuation);
    }

    @Override
    public Object deleteByStatus(final RelationStatus status, final Continuation<? super Unit> continuation) {
        // The true flag makes CoroutinesRoom run the delete as a write inside a transaction. This
        // instance and the status are handed to DeleteByStatusCallable, and CoroutinesRoom resumes
        // the continuation when the callable finishes.
        return CoroutinesRoom.execute(database, true, new DeleteByStatusCallable(this, status), continuation);
    }

    @Override
    public Object insertRelations(final List<Relation> relations, final Continuation<? super Unit> continuation) {
        // The work runs in the Callable on Room's executor, not on the caller's thread, and the
        // continuation resumes with Unit when it is done.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All rows in the list go in under one transaction. If the second of three rows
                // fails, the first is rolled back too.
                database.beginTransaction();
                try {
                    // Each element gets its own INSERT OR REPLACE with fresh bindings. An empty
                    // list runs no statement and commits an empty transaction.
                    insertionAdapterOfRelation.insert(relations);
                    // Only reached if every insert succeeded. Skipping it makes endTransaction
                    // roll back instead of commit.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction runs in finally so the transaction is closed even when insert
                    // throws. The exception still reaches the caller.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveRelation(final Relation relation, final Continuation<? super Unit> continuation) {
        // Writes one Relation through the UPDATE adapter, matching it by id.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the number of rows changed, and that count is discarded here.
                    // A missing id therefore does nothing and still returns Unit.
                    updateAdapterOfRelation.handle(relation);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRelation(final int id, final Continuation<? super Relation> continuation) {
        // The statement is taken from Room's pool with one argument slot. It must be released
        // after use, which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM relations WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means the read runs without a transaction. The CancellationSignal is handed to
        // CoroutinesRoom together with the callable.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Relation>() {
            @Override
            public Relation call() throws Exception {
                // The query gets a null cancellation signal, and false asks it to use the live
                // cursor rather than a copied one.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter. A missing column throws IllegalArgumentException instead of reading
                    // the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                    final int _cursorIndexOfLastReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageId");
                    final int _cursorIndexOfStartedTypingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedTypingAt");
                    final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    // The column is spelled updateAt, and that is the name the lookup must use.
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
                    final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
                    final Relation _result;
                    // LIMIT 1 gives at most one row, and moveToFirst is false when no relation has
                    // that id.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        // The id column is read with getInt, matching the int parameter, even
                        // though it was written with bindLong.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUser);
                        }
                        final User _tmpUser;
                        // The converter is called even when the column was NULL. In that case it
                        // receives null, not an empty string.
                        _tmpUser = converters.jsonToUser(_tmp);
                        final Integer _tmpLastReadMessageId;
                        if (_cursor.isNull(_cursorIndexOfLastReadMessageId)) {
                            _tmpLastReadMessageId = null;
                        } else {
                            // isNull is checked first because getInt on a NULL column does not
                            // return null. Checking keeps the difference between no last-read
                            // message and a stored value.
                            _tmpLastReadMessageId = _cursor.getInt(_cursorIndexOfLastReadMessageId);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStartedTypingAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfStartedTypingAt);
                        }
                        final Date _tmpStartedTypingAt;
                        _tmpStartedTypingAt = converters.timestampToDate(_tmp_1);
                        final int _tmpUnreadMessages;
                        _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final RelationStatus _tmpStatus;
                        _tmpStatus = converters.jsonToRelationStatus(_tmp_2);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = converters.timestampToDate(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdateAt;
                        _tmpUpdateAt = converters.timestampToDate(_tmp_4);
                        // The constructor takes eight values. lastMessage is not among them, so it
                        // is decoded and set afterwards.
                        _result = new Relation(_tmpId,_tmpUser,_tmpLastReadMessageId,_tmpStartedTypingAt,_tmpUnreadMessages,_tmpStatus,_tmpCreatedAt,_tmpUpdateAt);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfLastMessage);
                        }
                        final Message _tmpLastMessage;
                        _tmpLastMessage = converters.jsonToMessage(_tmp_5);
                        // Without this call the returned Relation would not carry the stored last
                        // message.
                        _result.setLastMessage(_tmpLastMessage);
                    } else {
                        // A missing id makes the suspend call return null rather than throw, so
                        // callers must handle null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled statement released on both the success
                    // and the exception paths. This query runs only once, so the statement is not
                    // needed afterwards.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // The status column holds JSON, so the literal keeps its quotes.
    @Override
    public LiveData<List<Relation>> observePendingRelations() {
        // Newest first: rows are sorted by the createdAt timestamp descending. Rows with a NULL
        // createdAt come last, because SQLite ranks NULL below every value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM relations WHERE status = '\"pending\"' ORDER BY createdAt DESC", 0);
        // The LiveData watches only the relations table. Any write to it re-runs the callable on a
        // background thread and emits a fresh list.
        return database.getInvalidationTracker().createLiveData(new String[] {"relations"}, false, new Callable<List<Relation>>() {
            @Override
            public List<Relation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                    final int _cursorIndexOfLastReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageId");
                    final int _cursorIndexOfStartedTypingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedTypingAt");
                    final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
                    final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
                    // getCount sizes the list to the exact number of rows, so adding them never
                    // grows the backing array.
                    final List<Relation> _result = new ArrayList<Relation>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits every row once.
                    // An empty result gives an empty list, not null.
                    while(_cursor.moveToNext()) {
                        final Relation _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUser);
                        }
                        final User _tmpUser;
                        _tmpUser = converters.jsonToUser(_tmp);
                        final Integer _tmpLastReadMessageId;
                        if (_cursor.isNull(_cursorIndexOfLastReadMessageId)) {
                            _tmpLastReadMessageId = null;
                        } else {
                            _tmpLastReadMessageId = _cursor.getInt(_cursorIndexOfLastReadMessageId);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStartedTypingAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfStartedTypingAt);
                        }
                        final Date _tmpStartedTypingAt;
                        _tmpStartedTypingAt = converters.timestampToDate(_tmp_1);
                        final int _tmpUnreadMessages;
                        _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final RelationStatus _tmpStatus;
                        _tmpStatus = converters.jsonToRelationStatus(_tmp_2);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = converters.timestampToDate(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdateAt;
                        _tmpUpdateAt = converters.timestampToDate(_tmp_4);
                        _item = new Relation(_tmpId,_tmpUser,_tmpLastReadMessageId,_tmpStartedTypingAt,_tmpUnreadMessages,_tmpStatus,_tmpCreatedAt,_tmpUpdateAt);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfLastMessage);
                        }
                        final Message _tmpLastMessage;
                        _tmpLastMessage = converters.jsonToMessage(_tmp_5);
                        _item.setLastMessage(_tmpLastMessage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement stays acquired because the
                    // tracker may run this callable again after later writes.
                    _cursor.close();
                }
            }

            // The statement is returned to the pool only when the callable is garbage collected.
            // Releasing it after the first run would leave later re-runs without their query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getAllRelations(final Continuation<? super List<Relation>> continuation) {
        // Selects every row with no filter and no ORDER BY, so the order of the list is whatever
        // SQLite returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM relations", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // A one-shot suspend read. Unlike the observe methods, it does not re-run on later table
        // changes.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Relation>>() {
            @Override
            public List<Relation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                    final int _cursorIndexOfLastReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageId");
                    final int _cursorIndexOfStartedTypingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedTypingAt");
                    final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
                    final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
                    // Decodes each row exactly as the other reads do. A change to the column
                    // mapping has to be repeated in each method.
                    final List<Relation> _result = new ArrayList<Relation>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Relation _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUser);
                        }
                        final User _tmpUser;
                        _tmpUser = converters.jsonToUser(_tmp);
                        final Integer _tmpLastReadMessageId;
                        if (_cursor.isNull(_cursorIndexOfLastReadMessageId)) {
                            _tmpLastReadMessageId = null;
                        } else {
                            _tmpLastReadMessageId = _cursor.getInt(_cursorIndexOfLastReadMessageId);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStartedTypingAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfStartedTypingAt);
                        }
                        final Date _tmpStartedTypingAt;
                        _tmpStartedTypingAt = converters.timestampToDate(_tmp_1);
                        final int _tmpUnreadMessages;
                        _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final RelationStatus _tmpStatus;
                        _tmpStatus = converters.jsonToRelationStatus(_tmp_2);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = converters.timestampToDate(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdateAt;
                        _tmpUpdateAt = converters.timestampToDate(_tmp_4);
                        _item = new Relation(_tmpId,_tmpUser,_tmpLastReadMessageId,_tmpStartedTypingAt,_tmpUnreadMessages,_tmpStatus,_tmpCreatedAt,_tmpUpdateAt);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfLastMessage);
                        }
                        final Message _tmpLastMessage;
                        _tmpLastMessage = converters.jsonToMessage(_tmp_5);
                        _item.setLastMessage(_tmpLastMessage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the one run, like in getRelation, since this callable
                    // is not re-run.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Relation>> observeUnreadActiveRelations() {
        // Keeps only rows with the active status and at least one unread message, with the most
        // recently updated first. For example, a relation with unreadMessages 0 is left out even
        // if it is active.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM relations WHERE status = '\"active\"' AND unreadMessages > 0 ORDER BY updateAt DESC", 0);
        // Re-queries when relations changes, so a row drops out of the list once its
        // unreadMessages is written back to 0.
        return database.getInvalidationTracker().createLiveData(new String[] {"relations"}, false, new Callable<List<Relation>>() {
            @Override
            public List<Relation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                    final int _cursorIndexOfLastReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageId");
                    final int _cursorIndexOfStartedTypingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedTypingAt");
                    final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
                    final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
                    final List<Relation> _result = new ArrayList<Relation>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Relation _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUser);
                        }
                        final User _tmpUser;
                        _tmpUser = converters.jsonToUser(_tmp);
                        final Integer _tmpLastReadMessageId;
                        if (_cursor.isNull(_cursorIndexOfLastReadMessageId)) {
                            _tmpLastReadMessageId = null;
                        } else {
                            _tmpLastReadMessageId = _cursor.getInt(_cursorIndexOfLastReadMessageId);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStartedTypingAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfStartedTypingAt);
                        }
                        final Date _tmpStartedTypingAt;
                        _tmpStartedTypingAt = converters.timestampToDate(_tmp_1);
                        final int _tmpUnreadMessages;
                        _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final RelationStatus _tmpStatus;
                        _tmpStatus = converters.jsonToRelationStatus(_tmp_2);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = converters.timestampToDate(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdateAt;
                        _tmpUpdateAt = converters.timestampToDate(_tmp_4);
                        _item = new Relation(_tmpId,_tmpUser,_tmpLastReadMessageId,_tmpStartedTypingAt,_tmpUnreadMessages,_tmpStatus,_tmpCreatedAt,_tmpUpdateAt);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfLastMessage);
                        }
                        final Message _tmpLastMessage;
                        _tmpLastMessage = converters.jsonToMessage(_tmp_5);
                        _item.setLastMessage(_tmpLastMessage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run. The statement is kept for the next
                    // invalidation.
                    _cursor.close();
                }
            }

            // Releasing the statement waits for finalization because the LiveData can run the
            // query many times.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Relation> observeRelation(final int id) {
        // The id is bound once, here, and stays bound for every re-run of the LiveData query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM relations WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        // Emits null while no row with this id exists, and emits the row again each time the
        // relations table changes, even if another row caused the change.
        return database.getInvalidationTracker().createLiveData(new String[] {"relations"}, false, new Callable<Relation>() {
            @Override
            public Relation call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                    final int _cursorIndexOfLastReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageId");
                    final int _cursorIndexOfStartedTypingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedTypingAt");
                    final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
                    final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
                    final Relation _result;
                    // The same mapping as getRelation, but run on each invalidation instead of
                    // once.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUser);
                        }
                        final User _tmpUser;
                        _tmpUser = converters.jsonToUser(_tmp);
                        final Integer _tmpLastReadMessageId;
                        if (_cursor.isNull(_cursorIndexOfLastReadMessageId)) {
                            _tmpLastReadMessageId = null;
                        } else {
                            _tmpLastReadMessageId = _cursor.getInt(_cursorIndexOfLastReadMessageId);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStartedTypingAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfStartedTypingAt);
                        }
                        final Date _tmpStartedTypingAt;
                        _tmpStartedTypingAt = converters.timestampToDate(_tmp_1);
                        final int _tmpUnreadMessages;
                        _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final RelationStatus _tmpStatus;
                        _tmpStatus = converters.jsonToRelationStatus(_tmp_2);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = converters.timestampToDate(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdateAt;
                        _tmpUpdateAt = converters.timestampToDate(_tmp_4);
                        _result = new Relation(_tmpId,_tmpUser,_tmpLastReadMessageId,_tmpStartedTypingAt,_tmpUnreadMessages,_tmpStatus,_tmpCreatedAt,_tmpUpdateAt);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfLastMessage);
                        }
                        final Message _tmpLastMessage;
                        _tmpLastMessage = converters.jsonToMessage(_tmp_5);
                        _result.setLastMessage(_tmpLastMessage);
                    } else {
                        // Observers receive null when the row is absent or has been deleted.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is kept for re-runs and given back only when the callable is
            // finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Relation>> observeActiveRelations() {
        // Like the unread query but without the unreadMessages filter, so active rows with 0
        // unread are included. The quoted literal must match the string the converter stores for
        // the active status.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM relations WHERE status = '\"active\"' ORDER BY updateAt DESC", 0);
        // Any write to relations, including inserts of non-active rows, triggers a re-query and a
        // new list.
        return database.getInvalidationTracker().createLiveData(new String[] {"relations"}, false, new Callable<List<Relation>>() {
            @Override
            public List<Relation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                    final int _cursorIndexOfLastReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageId");
                    final int _cursorIndexOfStartedTypingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedTypingAt");
                    final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
                    final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
                    // An empty list is emitted when no row is active.
                    final List<Relation> _result = new ArrayList<Relation>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Relation _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUser);
                        }
                        final User _tmpUser;
                        _tmpUser = converters.jsonToUser(_tmp);
                        final Integer _tmpLastReadMessageId;
                        if (_cursor.isNull(_cursorIndexOfLastReadMessageId)) {
                            _tmpLastReadMessageId = null;
                        } else {
                            _tmpLastReadMessageId = _cursor.getInt(_cursorIndexOfLastReadMessageId);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStartedTypingAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfStartedTypingAt);
                        }
                        final Date _tmpStartedTypingAt;
                        _tmpStartedTypingAt = converters.timestampToDate(_tmp_1);
                        final int _tmpUnreadMessages;
                        _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final RelationStatus _tmpStatus;
                        _tmpStatus = converters.jsonToRelationStatus(_tmp_2);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = converters.timestampToDate(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdateAt;
                        _tmpUpdateAt = converters.timestampToDate(_tmp_4);
                        _item = new Relation(_tmpId,_tmpUser,_tmpLastReadMessageId,_tmpStartedTypingAt,_tmpUnreadMessages,_tmpStatus,_tmpCreatedAt,_tmpUpdateAt);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfLastMessage);
                        }
                        final Message _tmpLastMessage;
                        _tmpLastMessage = converters.jsonToMessage(_tmp_5);
                        _item.setLastMessage(_tmpLastMessage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // This statement is released on finalization for the same reason as in the other
            // observe methods: the query may run again.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
