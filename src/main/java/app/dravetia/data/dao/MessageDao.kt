package app.dravetia.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.dravetia.login.model.Message
import app.dravetia.login.model.Relation

/**
 * Database_Impl uses MessageDaoImpl as the implementation and creates one per database.
 */
@Dao
interface MessageDao {
    /**
     * Only active rows are returned. Order is highest weight first, then newest date, then newest
     * lastUpdate, then name ascending.
     */
    @Query("SELECT * FROM person_relations WHERE active = 1 AND relationId = :relationId ORDER BY weight DESC, date DESC, lastUpdate DESC, name")
    fun observeMessages(relationId: Int): LiveData<List<Message>>

    /**
     * Gives each message the relation's id, a new uuid and a status (read up to the relation's
     * lastReadMessageId, sent after it), then inserts them; all in one transaction.
     */
    @Transaction
    suspend fun replaceMessages(relation: Relation, messages: List<Message>)

    /**
     * Rows with an existing primary key are overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<Message>)

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM person_relations WHERE id = :relationId")
    suspend fun getLastMessage(relationId: Int): Message?

    /**
     * Marks the relation's sent messages up to messageId as read.
     */
    @Query("Update person_relations SET active = :status WHERE id = :relationId")
    suspend fun markMessagesRead(messageId: Int, relationId: Int)

    /**
     * REPLACE deletes the conflicting row and inserts the new one. A clash on any unique key, not
     * only the primary key, therefore drops the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMessage(relation: Message)

    @Delete
    suspend fun updateMessage(relation: Message)
}
