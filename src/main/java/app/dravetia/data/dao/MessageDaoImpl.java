/*
 * Stores chat messages in the `messages` table and reads them back as Message objects through the
 * MessageDao interface. Writes go through two binding adapters that turn a Message into nine
 * column values: image and status as Gson JSON, and dates as longs via Converters. Reads rebuild
 * each Message column by column with the matching Converters methods. Most suspend methods hand a
 * Callable to Room's coroutine helper, which runs it and resumes the Continuation with the result,
 * and every write runs inside a database transaction. observeMessages instead returns LiveData
 * that reruns its query when the table changes, and replaceMessages prepares a batch before
 * passing it to insertMessages inside one transaction.
 */
package app.dravetia.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dravetia.login.model.Image;
import app.dravetia.login.model.Message;
import app.dravetia.login.model.Relation;
import app.dravetia.profile.MessageStatus;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class MessageDaoImpl implements MessageDao {
    /**
     * Shared by every adapter, statement and query below; each write brackets its work with
     * beginTransaction and endTransaction on it.
     */
    public final RoomDatabase database;
    /**
     * Used by saveMessage for one row and insertMessages for a list; both go through the same bind
     * code, so a column change must be made there once.
     */
    public final EntityInsertionAdapter<Message> insertAdapter;
    /**
     * Handles dates in both directions, but only the reading of image and status; the adapters
     * write those two with Gson directly.
     */
    public final Converters converters = new Converters();
    /**
     * Rows are matched by uuid rather than id, so a Message must carry the uuid it was stored with
     * for an update to reach its row.
     */
    public final EntityDeletionOrUpdateAdapter<Message> updateAdapter;

    /**
     * One compiled statement reused across calls; markMessagesRead must acquire it and release it
     * on every path so later calls can reuse it.
     */
    public final SharedSQLiteStatement markReadQuery;

    public MessageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Message>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that breaks a unique or primary-key constraint is deleted
                // and the new row takes its place, instead of the insert failing.
                return "INSERT OR REPLACE INTO `messages` (`id`,`userId`,`image`,`message`,`createdAt`,`updateAt`,`uuid`,`relationId`,`status`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Message object) {
                // Placeholder numbers follow the column order in createQuery, so the bind indexes
                // and the column list must change together.
                if (object.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, object.getId());
                }
                statement.bindLong(2, object.getUserId());
                final Image image = object.getImage();
                // A null image binds SQL NULL rather than the JSON text for null, so the read side
                // gets a null column and passes null to jsonToImage.
                final String _tmp = image == null ? null : new Gson().toJson(image);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (object.getMessage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, object.getMessage());
                }
                // dateToTimestamp may return null for a null date, in which case the column is
                // stored as NULL instead of a number.
                final Long _tmp_1 = converters.dateToTimestamp(object.getCreatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_1);
                }
                final Long _tmp_2 = converters.dateToTimestamp(object.getUpdatedAt());
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_2);
                }
                if (object.getUuid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, object.getUuid());
                }
                // userId and relationId are bound as plain numbers with no null branch, unlike id,
                // which can be null.
                statement.bindLong(8, object.getRelationId());
                final MessageStatus status = object.getStatus();
                // The status is stored as Gson JSON, not through the converters. The read side
                // goes through converters.jsonToMessageStatus, so both sides must keep producing
                // and accepting the same text.
                final String _tmp_3 = status == null ? null : new Gson().toJson(status);
                if (_tmp_3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_3);
                }
            }
        };
        // Binds the same nine columns as the insert adapter, in the same order, plus the uuid
        // again for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Message>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement; updateMessage's
                // transaction then ends without setTransactionSuccessful, so nothing is committed.
                return "UPDATE OR ABORT `messages` SET `id` = ?,`userId` = ?,`image` = ?,`message` = ?,`createdAt` = ?,`updateAt` = ?,`uuid` = ?,`relationId` = ?,`status` = ? WHERE `uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Message object) {
                if (object.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, object.getId());
                }
                statement.bindLong(2, object.getUserId());
                final Image image = object.getImage();
                final String _tmp = image == null ? null : new Gson().toJson(image);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (object.getMessage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, object.getMessage());
                }
                final Long _tmp_1 = converters.dateToTimestamp(object.getCreatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_1);
                }
                final Long _tmp_2 = converters.dateToTimestamp(object.getUpdatedAt());
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_2);
                }
                if (object.getUuid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, object.getUuid());
                }
                statement.bindLong(8, object.getRelationId());
                final MessageStatus status = object.getStatus();
                final String _tmp_3 = status == null ? null : new Gson().toJson(status);
                if (_tmp_3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_3);
                }
                // Placeholder 10 feeds WHERE `uuid` = ?. If the uuid is null this binds NULL, and
                // in SQL `uuid = NULL` matches no row, so nothing is updated.
                if (object.getUuid() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, object.getUuid());
                }
            }
        };
       // The statement text is compiled once by Room and reused for every markMessagesRead call.
       markReadQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The status column holds JSON text, so the literals include the double quotes;
                // only rows whose stored text equals '"sent"' exactly change, and they get the
                // exact text '"read"'.
                String query = "UPDATE messages SET status = '\"read\"' WHERE relationId = ? AND status = '\"sent\"' AND id <= ?";
                return query;
            }
        };
    }


    /**
     * Marks as read every sent message of one relation with an id at most `id`, e.g. id 10 and
     * relationId 3 update relation 3's sent rows with ids 1 through 10 but leave id 11 alone.
     */
    @Override
    public Object markMessagesRead(int id, int relationId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            public Unit call() {
                SupportSQLiteStatement _stmt = markReadQuery.acquire();
                // The parameters arrive as (id, relationId) but the query needs relationId first,
                // so the bind order is swapped against the signature.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, relationId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, id);
                // The update runs in its own transaction so a failure rolls it back, and Room's
                // invalidation tracker sees the change, which refreshes observeMessages.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Release comes after endTransaction and in finally, so the shared statement
                    // is returned even when the update throws.
                    markReadQuery.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the relation's message with the largest id, or to null when the relation has no
     * messages.
     */
    @Override
    public Object getLastMessage(int relationId, Continuation<? super Message> continuation) {
        // Ordering is by id, not createdAt, so "last" means the highest id even if timestamps
        // disagree.
        String query = "SELECT * FROM messages WHERE relationId = ? ORDER BY id DESC";
        // The query is acquired and bound before the Callable runs and released in its finally, so
        // each Callable may run only once.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        statement.bindLong(1, relationId);
        // Passing a CancellationSignal lets Room abort the query if the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Message>() {
            public Message call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, statement, false,  null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final Message _result;
                    // Only the first row of the descending order is read; any other rows are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final Image _tmpImage;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfImage);
                        }
                        // jsonToImage gets null when the column is NULL and must accept it, since
                        // no null check is made here.
                        _tmpImage = MessageDaoImpl.this.converters.jsonToImage(_tmp);
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt_1;
                        // A NULL column passes a null Long to timestampToDate, so the Message can
                        // end up with a null createdAt.
                        _tmpCreatedAt_1 = MessageDaoImpl.this.converters.timestampToDate(_tmpCreatedAt);
                        final Long _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdateAt);
                        }
                        final Date _tmpUpdatedAt_1;
                        _tmpUpdatedAt_1 = MessageDaoImpl.this.converters.timestampToDate(_tmpUpdatedAt);
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final int _tmpRelationId;
                        _tmpRelationId = _cursor.getInt(_cursorIndexOfRelationId);
                        final MessageStatus _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        // Status is read back through the converter even though it was written
                        // with Gson, so the two must agree on the JSON text.
                        _tmpStatus = MessageDaoImpl.this.converters.jsonToMessageStatus(_tmp_1);
                        _result = new Message(_tmpId,_tmpUserId,_tmpImage,_tmpMessage,_tmpCreatedAt_1,_tmpUpdatedAt_1,_tmpUuid,_tmpRelationId,_tmpStatus);
                    } else {
                        // An empty result gives null, which callers of the suspend function
                        // receive as the result.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The cursor is closed before the query is released so neither leaks if
                    // mapping throws.
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Inserts or replaces a single message; the whole insert commits or rolls back as one
     * transaction.
     */
    @Override
    public Object saveMessage(Message message, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                database.beginTransaction();
                try {
                    insertAdapter.insert(message);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Assigns every message to the relation, gives each a new random uuid, sets its status from
     * the relation's last read id, then inserts them all in one transaction.
     */
    @Override
    public Object replaceMessages(Relation relation, List<Message> messages, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database,  new Function1<Continuation<? super Unit>, Object>() {
            public Object invoke(Continuation<? super Unit> cont) {
                // The Message objects in the caller's list are changed in place, so the caller
                // sees the new relationId, uuid and status afterwards.
                for (Message msg : messages){
                    msg.setRelationId(relation.getId());
                    // A fresh uuid is generated for every message on each call, so a stored row's
                    // uuid no longer matches the uuid passed in; updateMessage then finds rows
                    // only by the new uuid.
                    String uuid = UUID.randomUUID().toString();
                    msg.setUuid(uuid);
                    // A null id is treated as 0, so it counts as read whenever the last read id is
                    // 0 or more.
                    Integer msgId = msg.getId();
                    if (msgId == null) {
                        msgId = 0;
                    }
                    // A null last read id is also treated as 0: with no read marker, a message
                    // with id 5 becomes SENT, while one with a null id (0 <= 0) becomes READ.
                    Integer lastMessageId = relation.getLastReadMessageId();
                    if (lastMessageId == null) {
                        lastMessageId = 0;
                    }
                    // Messages up to the last read one count as read
                    if (msgId <= lastMessageId){
                        msg.setStatus(MessageStatus.READ);
                    }else {
                        msg.setStatus(MessageStatus.SENT);
                    }
                }
                // The insert gets the transaction block's continuation, so it joins the
                // transaction that withTransaction opened, and a failure rolls back the whole
                // batch.
                Object obj = insertMessages(messages, cont);
                final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // If the insert suspended, the COROUTINE_SUSPENDED marker must be passed up
                // unchanged so the coroutine machinery resumes later; otherwise the block finished
                // and returns Unit.
                return (obj == suspended) ? obj : Unit.INSTANCE;
            }
        }, continuation);
    }

    /**
     * Rewrites all columns of the row whose uuid equals message.getUuid(); if no row matches,
     * nothing changes and no error is raised.
     */
    @Override
    public Object updateMessage(Message message, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                database.beginTransaction();
                try {
                    // handle returns how many rows were updated, but the count is dropped here, so
                    // callers cannot tell whether a row matched.
                    updateAdapter.handle(message);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the relation's messages newest first by createdAt, as LiveData that recomputes the
     * list whenever the messages table changes.
     */
    @Override
    public LiveData<List<Message>> observeMessages(int relationId) {
            // Rows with a NULL createdAt sort after every dated row in descending order, since
            // SQLite treats NULL as the smallest value.
            String query = "SELECT * FROM messages WHERE relationId = ? ORDER BY createdAt DESC";
            final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
            statement.bindLong(1, relationId);
            // Listing the "messages" table tells the invalidation tracker which writes should
            // rerun this Callable; the false flag runs the query outside a transaction.
            return database.getInvalidationTracker().createLiveData(new String[] {"messages"}, false,  new Callable<List<Message>>() {
                public List<Message> call() throws Exception {
                    final Cursor cursor = DBUtil.query(database, statement, false,  null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(cursor, "updateAt");
                        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                        final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(cursor, "relationId");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        // The list is sized from the cursor count up front; an empty relation
                        // yields an empty list, never null.
                        final List<Message> _result = new ArrayList<Message>(cursor.getCount());
                        // Unlike getLastMessage, every row is mapped, in the order the query
                        // returned them.
                        while(cursor.moveToNext()) {
                            final Message _item;
                            final Integer _tmpId;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpUserId;
                            _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
                            final Image _tmpImage;
                            final String _tmp;
                            if (cursor.isNull(_cursorIndexOfImage)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfImage);
                            }
                            _tmpImage = MessageDaoImpl.this.converters.jsonToImage(_tmp);
                            final String _tmpMessage;
                            if (cursor.isNull(_cursorIndexOfMessage)) {
                                _tmpMessage = null;
                            } else {
                                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                            }
                            final Long _tmpCreatedAt;
                            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmpCreatedAt = null;
                            } else {
                                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            final Date _tmpCreatedAt_1;
                            _tmpCreatedAt_1 = MessageDaoImpl.this.converters.timestampToDate(_tmpCreatedAt);
                            final Long _tmpUpdatedAt;
                            if (cursor.isNull(_cursorIndexOfUpdateAt)) {
                                _tmpUpdatedAt = null;
                            } else {
                                _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdateAt);
                            }
                            final Date _tmpUpdatedAt_1;
                            _tmpUpdatedAt_1 = MessageDaoImpl.this.converters.timestampToDate(_tmpUpdatedAt);
                            final String _tmpUuid;
                            if (cursor.isNull(_cursorIndexOfUuid)) {
                                _tmpUuid = null;
                            } else {
                                _tmpUuid = cursor.getString(_cursorIndexOfUuid);
                            }
                            final int _tmpRelationId;
                            _tmpRelationId = cursor.getInt(_cursorIndexOfRelationId);
                            final MessageStatus _tmpStatus;
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfStatus);
                            }
                            // Each row is rebuilt with the same conversions as getLastMessage, so
                            // changes to the column mapping must be made in both places.
                            _tmpStatus = MessageDaoImpl.this.converters.jsonToMessageStatus(_tmp_1);
                            _item = new Message(_tmpId,_tmpUserId,_tmpImage,_tmpMessage,_tmpCreatedAt_1,_tmpUpdatedAt_1,_tmpUuid,_tmpRelationId,_tmpStatus);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        cursor.close();
                    }
                }

                // The bound query is reused on every rerun of the Callable, so it is released only
                // when the Callable itself is garbage collected, not after each run.
                @Override
                protected void finalize() {
                    statement.release();
                }
            });
    }

    /**
     * Inserts a list of messages as they are, with no changes to their fields; replaceMessages
     * calls it after setting relation, uuid and status.
     */
    public Object insertMessages(List<Message> messages, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                database.beginTransaction();
                try {
                    // Each message goes through the insert adapter's OR REPLACE statement in turn,
                    // inside one transaction, so either all rows are written or none are.
                    insertAdapter.insert(messages);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
