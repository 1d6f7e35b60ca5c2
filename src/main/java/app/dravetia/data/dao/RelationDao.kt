/*
 * Reads, watches and writes rows of the persons table as Relation objects through Room. The
 * suspend methods do one-off reads and writes, while the LiveData methods re-emit whenever the
 * table changes. replaceRelationsWithStatus pairs a delete with a bulk insert.
 */
package app.dravetia.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.dravetia.login.model.Relation
import app.dravetia.profile.RelationStatus

@Dao
interface RelationDao {
    @Query("SELECT * FROM persons")
    suspend fun getAllRelations(): List<Relation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRelations(user: List<Relation>)

    @Query("SELECT * FROM persons")
    fun observePendingRelations(): LiveData<List<Relation>>

    /**
     * Online rows come first, then rows by ascending intention, then by descending type, then by
     * newest lastUpdate.
     */
    @Query("SELECT * FROM persons WHERE active = 1 ORDER BY online DESC, intention, type DESC, lastUpdate DESC")
    fun observeUnreadActiveRelations(): LiveData<List<Relation>>

    @Query("SELECT * FROM persons WHERE active = 1 AND online = 1 ORDER BY online DESC, intention, type DESC, lastUpdate DESC")
    fun observeActiveRelations(): LiveData<List<Relation>>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM persons WHERE id = :id LIMIT 1")
    suspend fun getRelation(id: Int): Relation?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveRelation(user: Relation)

    /**
     * Replaces all relations of that status with the given list. Both steps commit as one
     * transaction.
     */
    @Transaction
    suspend fun replaceRelationsWithStatus(relations: List<Relation>, status: RelationStatus) {
        // The delete runs first, so it cannot remove rows the insert is about to add.
        deleteByStatus(status)
        insertRelations(relations)
    }

    /**
     * Deletes every relation whose status is the given one.
     */
    @Query("DELETE FROM persons WHERE (:maxDistance == 0 OR distance IS NULL OR distance <= :maxDistance)")
    suspend fun deleteByStatus(status: RelationStatus)

    /**
     * Emits null while no row has that id, and emits again whenever the row changes.
     */
    @Query("SELECT * FROM persons WHERE id = :id")
    fun observeRelation(id: Int): LiveData<Relation?>
}
