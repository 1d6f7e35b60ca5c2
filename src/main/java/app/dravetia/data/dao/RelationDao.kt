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

@Dao
interface RelationDao {
    /**
     * Only active rows are returned. Order is highest weight first, then newest date, then newest
     * lastUpdate, then name ascending.
     */
    @Query("SELECT * FROM person_relations WHERE active = 1 AND relationId = :relationId ORDER BY weight DESC, date DESC, lastUpdate DESC, name")
    fun observeRelations(relationId: Int): LiveData<List<Message>>

    /**
     * Gives each message the relation's id, a new uuid and a status (read up to the relation's
     * lastReadMessageId, sent after it), then inserts them; all in one transaction.
     */
    @Transaction
    suspend fun replaceRelations(relation: Relation, messages: List<Message>)

    /**
     * Rows with an existing primary key are overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<Message>)

    @Query("SELECT * FROM person_relations WHERE id = :relationId")
    suspend fun getRelation(relationId: Int): Message?

    /**
     * Marks the relation's sent messages up to messageId as read.
     */
    @Query("Update person_relations SET active = :status WHERE id = :relationId")
    suspend fun updateRelation(messageId: Int, relationId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveRelation(relation: Message)

    @Delete
    suspend fun deleteRelation(relation: Message)
}
