/*
 * Provides the app-wide Room database of contacts, built lazily from the application context and
 * upgraded from schema version 1 to 3 through two chained migrations. Callers get it via
 * instance() and reach the table through contactDao().
 */
package com.app.dream11.social.contactsync.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.app.dream11.dream11.DreamApplication
import kotlin.LazyThreadSafetyMode
import o.Contact
import o.ContactDao

@Database(entities = [Contact::class], version = 3, exportSchema = false)
abstract class ContactDatabase : RoomDatabase() {
    abstract fun contactDao(): ContactDao

    companion object {
        /**
         * This block runs once, on the first instance() call, under a lock so concurrent callers
         * share one database. By then the companion has initialized the migration objects declared
         * below.
         */
        private val db: ContactDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val context = DreamApplication.getInstance()
            Room.databaseBuilder(context, ContactDatabase::class.java, "contacts_db")
                    .addMigrations(migration1to2,migration2to3).build()
        }
        fun instance() = db

        /**
         * Adds the loyalty column as nullable with no default, so existing rows read null there.
         * An exception is caught and ignored.
         */
        private val migration1to2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(
                            "ALTER TABLE contacts ADD COLUMN dream11_loyalty_level INTEGER")
                } catch (e: Exception) {
                }
            }
        }
        private val migration2to3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE contacts ADD COLUMN social_connection_status TEXT DEFAULT 'FOLLOW' NOT NULL") // Default value for existing records
                    // A row with is_following = 1 becomes 'FOLLOWING'. Any other value, null
                    // included, becomes 'FOLLOW'.
                    database.execSQL("UPDATE contacts SET social_connection_status = CASE WHEN is_following =1 THEN 'FOLLOWING' ELSE 'FOLLOW' END")
                }catch(e:Exception){
                    e.printStackTrace()
                }
            }

        }
    }
}
