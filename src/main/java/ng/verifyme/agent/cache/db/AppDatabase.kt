/*
 * Room database over the properties, notifications and addresses tables, using Converters for
 * list-of-string columns. getDatabase builds one shared instance on its first call, and the DAOs
 * come from its abstract properties. At schema version 1 with destructive fallback, a version
 * change with no migration drops and rebuilds the tables, which loses the cached rows.
 */
package ng.verifyme.agent.cache.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import ng.verifyme.agent.cache.converter.Converters
import ng.verifyme.agent.cache.daos.CachedAddressDao
import ng.verifyme.agent.cache.daos.CachedNotificationDao
import ng.verifyme.agent.cache.daos.CachedPropertyDao
import ng.verifyme.agent.cache.models.CachedAddress
import ng.verifyme.agent.cache.models.CachedNotification
import ng.verifyme.agent.cache.models.CachedProperty

@Database(
    entities = [CachedProperty::class, CachedNotification::class, CachedAddress::class],
    version = 1,
    exportSchema = false,
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        /**
         * Volatile, so a thread that reads a non-null INSTANCE sees the finished object.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null
        private val lock = Any()
        private const val DB_NAME = "agent.db"
        fun getDatabase(context: Context): AppDatabase {
            // The outer check skips the lock once the database is built. The inner check stops two
            // threads that both saw null from each building a database.
            if (INSTANCE == null) {
                synchronized(lock) {
                    if (INSTANCE == null) {
                        // The application context is used so the singleton holds no Activity.
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java, DB_NAME
                        )
                            .fallbackToDestructiveMigration().build()
                    }
                    return INSTANCE as AppDatabase
                }
            }
            return INSTANCE as AppDatabase
        }
    }

    abstract val cachedPropertyDao: CachedPropertyDao
    abstract val cachedNotificationDao: CachedNotificationDao
    abstract val cachedAddressDao: CachedAddressDao

}
