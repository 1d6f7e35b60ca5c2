package app.dravetia.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.dravetia.login.model.Relation
import app.dravetia.profile.SubscriptionStatus

@Dao
interface UserDao {
    @Query("SELECT * FROM persons")
    suspend fun getAllUsers(): List<Relation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(user: List<Relation>)

    @Query("SELECT * FROM persons")
    fun observeAllUsers(): LiveData<List<Relation>>

    /**
     * Online users come first, then intention ascending, type descending, and most recent
     * lastUpdate.
     */
    @Query("SELECT * FROM persons WHERE active = 1 ORDER BY online DESC, intention, type DESC, lastUpdate DESC")
    fun observeVisibleUsers(): LiveData<List<Relation>>

    @Query("SELECT * FROM persons WHERE active = 1 AND online = 1 ORDER BY online DESC, intention, type DESC, lastUpdate DESC")
    fun observeOnlineUsers(): LiveData<List<Relation>>

    @Query("SELECT * FROM persons WHERE id = :id LIMIT 1")
    suspend fun getUser(id: Int): Relation?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUser(user: Relation)

    /**
     * Only cached users inside the filter distance are cleared before the new list is inserted.
     * Both steps commit as one transaction.
     */
    @Transaction
    suspend fun updateUsers(users: List<Relation>, filterSettings: SubscriptionStatus) {
        deleteAllUsers(filterSettings.maxDistance)
        insertUsers(users)
    }

    /**
     * A maxDistance of 0 clears every row. With 50, rows with a null distance or a distance up to
     * 50 are deleted, while a row at 51 stays.
     */
    @Query("DELETE FROM persons WHERE (:maxDistance == 0 OR distance IS NULL OR distance <= :maxDistance)")
    suspend fun deleteAllUsers(maxDistance: Int)

    @Query("SELECT * FROM persons WHERE id = :id")
    fun observeUser(id: Int): LiveData<Relation?>
}
