/*
 * Concrete Room database for a single pluggerEvents table at schema version 1. Room instantiates
 * it when databaseBuilder is given EventDatabase.class, then calls createOpenHelper. The helper's
 * delegate creates the table, validates the schema on disk and forwards create, open and
 * destructive-migration events to registered callbacks. clearAllTables wipes the table, and
 * eventDao lazily builds one PluggerEventDao per database.
 */
package com.dream.sports.pluggermodule.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o.PluggerEventStore;
import o.PluggerEventDao;

public final class EventDatabase_Impl extends EventDatabase {
    /**
     * Cached store; null until the first eventDao call, and volatile for the unlocked fast-path
     * read.
     */
    private volatile PluggerEventStore _eventDao;

    @Override 
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version compared with the one stored in the file to decide whether
        // to create, migrate or only validate.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override 
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL and id is the text primary key; this definition has to
                // match the TableInfo built in onValidateSchema, or opening fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pluggerEvents` (`payload` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `id` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash that RoomOpenHelper compares with the expected
                // hash on later opens.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5729d378399e64829052a93084543128')");
            }

            @Override 
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs during a destructive migration; the null check covers a database built
                // without callbacks.
                _db.execSQL("DROP TABLE IF EXISTS `pluggerEvents`");
                if (EventDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;
                    int size = EventDatabase_Impl.this.mCallbacks.size();
                    while (i < size) {
                        ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                        i++;
                    }
                }
            }

            @Override 
            public void onCreate(SupportSQLiteDatabase _db) {
                if (EventDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;
                    int size = EventDatabase_Impl.this.mCallbacks.size();
                    while (i < size) {
                        ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                        i++;
                    }
                }
            }

            @Override 
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference and invalidation tracker are set before any callback
                // runs, so a callback already sees them in place.
                EventDatabase_Impl.this.mDatabase = _db;
                EventDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (EventDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;
                    int size = EventDatabase_Impl.this.mCallbacks.size();
                    while (i < size) {
                        ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                        i++;
                    }
                }
            }

            @Override 
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's helper removes full-text-search sync triggers ahead of a migration.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override 
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, type, not-null flag, primary-key position, default
                // and origin; only id has position 1, making it the sole key column.
                AbstractMap hashMap = new HashMap(5);
                hashMap.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
                hashMap.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, 1));
                hashMap.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                // No foreign keys or indices are expected, so any present on the table on disk
                // make the comparison fail.
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo _infoPluggerEvents = new TableInfo("pluggerEvents", hashMap, hashSet, hashSet2);
                TableInfo _existingPluggerEvents = TableInfo.read(_db, "pluggerEvents");
                // A mismatch returns Expected and Found descriptions, which RoomOpenHelper raises
                // as an exception instead of opening the database.
                if (_infoPluggerEvents.equals(_existingPluggerEvents)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("pluggerEvents(com.dream.sports.pluggermodule.database.DBEvents).\n Expected:\n");
                sb.append(_infoPluggerEvents);
                sb.append("\n Found:\n");
                sb.append(_existingPluggerEvents);
                return new RoomOpenHelper.ValidationResult(false, sb.toString());
            }

            @Override 
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "5729d378399e64829052a93084543128", "f4fa13c62ca91137b06ccd5fe823e061");
        // The RoomOpenHelper becomes the SQLite callback, so the factory's helper routes create,
        // upgrade and open through the delegate above.
        SupportSQLiteOpenHelper.Configuration build = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(build);
    }

    @Override 
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; observers are told only about writes to pluggerEvents.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "pluggerEvents");
    }

    @Override 
    public void clearAllTables() {
        // Rejects calls made on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `pluggerEvents`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction rolls back if setTransactionSuccessful was not reached; the
            // checkpoint then flushes the write-ahead log.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when none is open,
            // shrinking the file after the delete.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override 
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the store interface to the converter classes PluggerEventDao reports; Room checks
        // the builder supplied them.
        hashMap.put(PluggerEventStore.class, PluggerEventDao.getRequiredConverters());
        return hashMap;
    }

    @Override 
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override 
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override 
    public PluggerEventStore eventDao() {
        PluggerEventStore eventDao;
        // Fast path without locking once the store exists; the recheck inside the lock stops two
        // threads from creating separate instances.
        if (this._eventDao != null) {
            return this._eventDao;
        }
        synchronized (this) {
            if (this._eventDao == null) {
                this._eventDao = new PluggerEventDao(this);
            }
            eventDao = this._eventDao;
        }
        return eventDao;
    }
}
