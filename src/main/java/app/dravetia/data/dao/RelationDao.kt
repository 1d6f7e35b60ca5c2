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
     * Only the rows removed by deleteRelations(user.id) are replaced. The delete and insert commit
     * together or not at all.
     */
    @Transaction
    suspend fun sync(user: Relation, relations: List<Message>) {
        deleteRelations(user.id)
        insertRelations(relations)
    }

    @Query("DELETE FROM person_relations WHERE relation_id = :userId")
    suspend fun deleteRelations(userId: Int)

    /**
     * Rows with an existing primary key are overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRelations(relation: List<Message>)

    @Query("SELECT * FROM person_relations WHERE id = :relationId")
    suspend fun getRelation(relationId: Int): Message?

    @Query("Update person_relations SET active = :status WHERE id = :relationId")
    suspend fun updateRelation(relationId: Int, status: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveRelation(relation: Message)

    @Delete
    suspend fun deleteRelation(relation: Message)
}
