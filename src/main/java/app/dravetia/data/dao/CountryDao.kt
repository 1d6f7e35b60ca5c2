/*
 * Reads and rewrites the countries table through Room. replaceCountries swaps the whole table's
 * contents in one transaction.
 */
package app.dravetia.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.dravetia.login.model.Country

@Dao
interface CountryDao {
    @Query("SELECT * FROM countries")
    suspend fun getCountries(): List<Country>

    @Transaction
    suspend fun replaceCountries(countries: List<Country>) {
        deleteCountries()
        insertCountries(countries)
    }

    @Query("DELETE FROM countries")
    suspend fun deleteCountries()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountries(countries: List<Country>)
}
