package app.dravetia.data.repository.local

import androidx.room.TypeConverters
import app.dravetia.data.dao.Converters
import app.dravetia.data.dao.CountryDao
import app.dravetia.data.dao.InterestDao
import app.dravetia.data.dao.MessageDao
import app.dravetia.data.dao.RelationDao
import app.dravetia.login.model.Country
import app.dravetia.login.model.Interest
import app.dravetia.login.model.Message
import app.dravetia.login.model.Relation
import androidx.room.RoomDatabase

/**
 * The app's Room database, file "dravetia.db". Its implementation is the hand-written
 * Database_Impl, as Room's annotation processor does not run in this build.
 */
@androidx.room.Database(
    entities = [Country::class, Interest::class, Message::class, Relation::class],
    version = 1,
    exportSchema = false
)
/**
 * Converters applies to every entity and DAO in this database. Version 1 must match the version
 * given to RoomOpenHelper in Database_Impl.
 */
@TypeConverters(Converters::class)
abstract class Database : RoomDatabase() {
    /** The relations DAO. */
    abstract fun relationDao(): RelationDao

    /** The relations DAO again, under the name AppComponent uses. */
    abstract fun localDao(): RelationDao

    /** The messages DAO. */
    abstract fun messageDao(): MessageDao

    /**
     * Database_Impl builds this DAO on the first call and returns that same instance after.
     */
    abstract fun interestDao(): InterestDao

    /**
     * Likewise, there is one CountryDao per database instance.
     */
    abstract fun countryDao(): CountryDao
}
