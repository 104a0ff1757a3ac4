package com.app.dream11.social.contactsync.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import o.ContactDao
import o.ContactDaoImpl

/**
 * The implementation Room.databaseBuilder loads for ContactDatabase, written by hand as no
 * annotation processor runs here. A new file gets the contacts table as the two migrations leave
 * it (version 3); an older one is brought up by the builder's migrations. Its DAO is ContactDaoImpl.
 */
class ContactDatabase_Impl : ContactDatabase() {
    private val dao: ContactDao by lazy { ContactDaoImpl(this) }

    override fun contactDao(): ContactDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = object : SupportSQLiteOpenHelper.Callback(3) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`contact_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `phone_number` TEXT, `profile_pic` TEXT, `dream11_user_id` INTEGER NOT NULL, `dream11_user_guid` TEXT, `dream11_loyalty_level` INTEGER, `dream11_user_team_name` TEXT, `dream11_user_name` TEXT, `dream11_profile_pic` TEXT, `is_following` INTEGER NOT NULL, `social_connection_status` TEXT DEFAULT 'FOLLOW' NOT NULL)")
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                val migrations = config.migrationContainer.findMigrationPath(oldVersion, newVersion)
                    ?: throw IllegalStateException("A migration from $oldVersion to $newVersion was required but not found.")
                migrations.forEach { it.migrate(db) }
            }
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, "contacts")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `contacts`")
    }
}
