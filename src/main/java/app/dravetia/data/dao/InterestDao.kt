/*
 * Reads, watches and rewrites the interests table through Room. replaceInterests clears and
 * refills it as one transaction.
 */
package app.dravetia.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.dravetia.login.model.Interest

@Dao
interface InterestDao {
    @Query("SELECT * FROM interests")
    suspend fun getInterests(): List<Interest>

    @Transaction
    suspend fun replaceInterests(interests: List<Interest>) {
        deleteInterests()
        insertInterests(interests)
    }

    /**
     * Room re-emits this LiveData whenever the interests table changes, including after
     * replaceInterests commits.
     */
    @Query("SELECT * FROM interests")
    fun observeInterests(): LiveData<List<Interest>>

    @Query("DELETE FROM interests")
    suspend fun deleteInterests()

    /**
     * With REPLACE, a row whose key already exists overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInterests(interests: List<Interest>)
}
