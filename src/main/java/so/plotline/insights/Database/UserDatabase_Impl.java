/*
 * Implements UserDatabase with Room. createOpenHelper defines the version 7 schema of seven
 * tables: it creates them on a fresh file, drops them for destructive migration and checks their
 * columns after a migration. createInvalidationTracker registers the same tables for change
 * observation. Each DAO getter builds its DAO once and caches it in a volatile field, and
 * clearAllTables empties all seven tables in one transaction before compacting the file. Adding or
 * renaming a table means editing the create, drop, validate, clear and tracker lists together, and
 * the identity hash written to room_master_table must equal the one passed to RoomOpenHelper.
 */
package so.plotline.insights.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import internal.AttributeDao;
import internal.AttributeDao_Impl;
import internal.EventDao;
import internal.EventDao_Impl;
import o.FeatureFlagDao;
import o.FeatureFlagDaoImpl;
import o.InitDataDao;
import o.InitDataStore;
import internal.StoredEventDao;
import internal.StoredEventDao_Impl;
import o.StoryViewDao;
import o.StoryViewDaoImpl;
import internal.WidgetDataDao;
import internal.WidgetDataDao_Impl;

public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Each DAO field is volatile so the unlocked first read in its getter sees a fully constructed
     * instance published by another thread.
     */
    public volatile StoredEventDao storedEventDao;

    public volatile AttributeDao attributeDao;

    public volatile StoryViewDao storyViewDao;

    public volatile WidgetDataDao widgetDataDao;

    public volatile EventDao eventDao;

    public volatile InitDataStore initDataDao;

    public volatile FeatureFlagDao featureFlagDao;

    @Override
    public FeatureFlagDao getFeatureFlagDao() {
        if (featureFlagDao != null) {
            return featureFlagDao;
        } else {
            synchronized(this) {
                if(featureFlagDao == null) {
                    featureFlagDao = new FeatureFlagDaoImpl(this);
                }
                return featureFlagDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed in its
        // builder, since the deletes block on disk I/O.
        super.assertNotMainThread();
        // getWritableDatabase may open the file first, running the creation or migration callbacks
        // below.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes share one transaction, so a failure part way leaves every table
            // unchanged.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `events`");
            _db.execSQL("DELETE FROM `attributes`");
            _db.execSQL("DELETE FROM `widget_data`");
            _db.execSQL("DELETE FROM `init_data`");
            _db.execSQL("DELETE FROM `storyview`");
            _db.execSQL("DELETE FROM `stored_events`");
            _db.execSQL("DELETE FROM `feature_flags`");
            // Without this mark endTransaction rolls the deletes back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint writes the deletions into the main database file so VACUUM
            // can reclaim their pages; the cursor is closed at once because only the side effect
            // matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // on this connection is still open, for example when clearAllTables is called from
            // within another transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these seven names can be observed; the list must follow the tables created in
        // createAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events","attributes","widget_data","init_data","storyview","stored_events","feature_flags");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 7 is the schema version; opening a file at another version runs the configured
        // migrations and then validateMigration.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // eventName is the primary key, so each event name has at most one row; inserting
                // an existing name conflicts with that key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`eventName` TEXT NOT NULL, `count` INTEGER, `first_used` INTEGER, `last_used` INTEGER, `timestamps` TEXT, `properties` TEXT, PRIMARY KEY(`eventName`))");
                // attributes, widget_data, storyview and feature_flags are likewise keyed by a
                // caller-supplied TEXT id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `attributes` (`attributeName` TEXT NOT NULL, `attribute_value` TEXT, PRIMARY KEY(`attributeName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_data` (`clientElementId` TEXT NOT NULL, `widgetData` TEXT, `lastUpdated` INTEGER, PRIMARY KEY(`clientElementId`))");
                // init_data and stored_events use AUTOINCREMENT ids, so ids are never reused even
                // after rows are deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `init_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initData` TEXT, `lastInitTime` INTEGER, `ttl` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `storyview` (`storyId` TEXT NOT NULL, `last_viewed_slide_index` INTEGER, `lastUpdated` INTEGER, PRIMARY KEY(`storyId`))");
                // Because eventId only grows, ordering stored_events by eventId follows insertion
                // order.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `stored_events` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT, `eventProperties` TEXT, `timestamp` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `feature_flags` (`featureFlagId` TEXT NOT NULL, `key` TEXT, `inTargetGroup` INTEGER, `experimentType` TEXT, `variantId` TEXT, `payload` TEXT, PRIMARY KEY(`featureFlagId`))");
                // room_master_table holds the schema identity in row 42; on later opens the stored
                // value must equal one of the two hashes passed to RoomOpenHelper or the open
                // fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row at id 42 even when the table already
                // exists.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e8b89b433cdfb1bc449f4a61e4770de')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The drops mirror the seven creates; room_master_table is kept because
                // createAllTables rewrites its row.
                _db.execSQL("DROP TABLE IF EXISTS `events`");
                _db.execSQL("DROP TABLE IF EXISTS `attributes`");
                _db.execSQL("DROP TABLE IF EXISTS `widget_data`");
                _db.execSQL("DROP TABLE IF EXISTS `init_data`");
                _db.execSQL("DROP TABLE IF EXISTS `storyview`");
                _db.execSQL("DROP TABLE IF EXISTS `stored_events`");
                _db.execSQL("DROP TABLE IF EXISTS `feature_flags`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // The null check covers the case where no callbacks were set on the builder.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the invalidation tracker set up on it before any
                // builder callback runs, so those callbacks already see a tracked, open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // For each table, the expected TableInfo is built from column name, type, NOT NULL
                // flag and primary-key position, then compared with what TableInfo.read finds in
                // the file; any difference throws with both descriptions.
                final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(6);
                // notNull true and primary-key position 1 mirror "NOT NULL, PRIMARY
                // KEY(`eventName`)" in createAllTables; changing one without the other fails this
                // check on every migrated database.
                _columnsEvents.put("eventName", new TableInfo.Column("eventName", "TEXT", true, 1));
                _columnsEvents.put("count", new TableInfo.Column("count", "INTEGER", false, 0));
                _columnsEvents.put("first_used", new TableInfo.Column("first_used", "INTEGER", false, 0));
                _columnsEvents.put("last_used", new TableInfo.Column("last_used", "INTEGER", false, 0));
                _columnsEvents.put("timestamps", new TableInfo.Column("timestamps", "TEXT", false, 0));
                _columnsEvents.put("properties", new TableInfo.Column("properties", "TEXT", false, 0));
                // Empty foreign-key sets mean a migrated table that carries a foreign key also
                // fails the comparison.
                final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
                final TableInfo _existingEvents = TableInfo.read(_db, "events");
                // The throw aborts the open; tables after a mismatched one are not checked.
                if (! _infoEvents.equals(_existingEvents)) {
                    throw new IllegalStateException("Migration didn't properly handle events(so.plotline.insights.Database.Event).\n"
                            + " Expected:\n" + _infoEvents + "\n"
                            + " Found:\n" + _existingEvents);
                }
                final HashMap<String, TableInfo.Column> _columnsAttributes = new HashMap<String, TableInfo.Column>(2);
                _columnsAttributes.put("attributeName", new TableInfo.Column("attributeName", "TEXT", true, 1));
                _columnsAttributes.put("attribute_value", new TableInfo.Column("attribute_value", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAttributes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAttributes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAttributes = new TableInfo("attributes", _columnsAttributes, _foreignKeysAttributes, _indicesAttributes);
                final TableInfo _existingAttributes = TableInfo.read(_db, "attributes");
                if (! _infoAttributes.equals(_existingAttributes)) {
                    throw new IllegalStateException("Migration didn't properly handle attributes(so.plotline.insights.Database.Attribute).\n"
                            + " Expected:\n" + _infoAttributes + "\n"
                            + " Found:\n" + _existingAttributes);
                }
                final HashMap<String, TableInfo.Column> _columnsWidgetData = new HashMap<String, TableInfo.Column>(3);
                _columnsWidgetData.put("clientElementId", new TableInfo.Column("clientElementId", "TEXT", true, 1));
                _columnsWidgetData.put("widgetData", new TableInfo.Column("widgetData", "TEXT", false, 0));
                _columnsWidgetData.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWidgetData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWidgetData = new TableInfo("widget_data", _columnsWidgetData, _foreignKeysWidgetData, _indicesWidgetData);
                final TableInfo _existingWidgetData = TableInfo.read(_db, "widget_data");
                if (! _infoWidgetData.equals(_existingWidgetData)) {
                    throw new IllegalStateException("Migration didn't properly handle widget_data(so.plotline.insights.Database.WidgetData).\n"
                            + " Expected:\n" + _infoWidgetData + "\n"
                            + " Found:\n" + _existingWidgetData);
                }
                // AUTOINCREMENT is not part of the column comparison, so only id's type, NOT NULL
                // flag and key position are checked.
                final HashMap<String, TableInfo.Column> _columnsInitData = new HashMap<String, TableInfo.Column>(4);
                _columnsInitData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsInitData.put("initData", new TableInfo.Column("initData", "TEXT", false, 0));
                _columnsInitData.put("lastInitTime", new TableInfo.Column("lastInitTime", "INTEGER", false, 0));
                _columnsInitData.put("ttl", new TableInfo.Column("ttl", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInitData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInitData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInitData = new TableInfo("init_data", _columnsInitData, _foreignKeysInitData, _indicesInitData);
                final TableInfo _existingInitData = TableInfo.read(_db, "init_data");
                if (! _infoInitData.equals(_existingInitData)) {
                    throw new IllegalStateException("Migration didn't properly handle init_data(so.plotline.insights.Database.InitData).\n"
                            + " Expected:\n" + _infoInitData + "\n"
                            + " Found:\n" + _existingInitData);
                }
                final HashMap<String, TableInfo.Column> _columnsStoryview = new HashMap<String, TableInfo.Column>(3);
                _columnsStoryview.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 1));
                _columnsStoryview.put("last_viewed_slide_index", new TableInfo.Column("last_viewed_slide_index", "INTEGER", false, 0));
                _columnsStoryview.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStoryview = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStoryview = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStoryview = new TableInfo("storyview", _columnsStoryview, _foreignKeysStoryview, _indicesStoryview);
                final TableInfo _existingStoryview = TableInfo.read(_db, "storyview");
                if (! _infoStoryview.equals(_existingStoryview)) {
                    throw new IllegalStateException("Migration didn't properly handle storyview(so.plotline.insights.Database.StoryView).\n"
                            + " Expected:\n" + _infoStoryview + "\n"
                            + " Found:\n" + _existingStoryview);
                }
                final HashMap<String, TableInfo.Column> _columnsStoredEvents = new HashMap<String, TableInfo.Column>(4);
                _columnsStoredEvents.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1));
                _columnsStoredEvents.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0));
                _columnsStoredEvents.put("eventProperties", new TableInfo.Column("eventProperties", "TEXT", false, 0));
                _columnsStoredEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStoredEvents = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStoredEvents = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStoredEvents = new TableInfo("stored_events", _columnsStoredEvents, _foreignKeysStoredEvents, _indicesStoredEvents);
                final TableInfo _existingStoredEvents = TableInfo.read(_db, "stored_events");
                if (! _infoStoredEvents.equals(_existingStoredEvents)) {
                    throw new IllegalStateException("Migration didn't properly handle stored_events(so.plotline.insights.Database.StoredEvent).\n"
                            + " Expected:\n" + _infoStoredEvents + "\n"
                            + " Found:\n" + _existingStoredEvents);
                }
                final HashMap<String, TableInfo.Column> _columnsFeatureFlags = new HashMap<String, TableInfo.Column>(6);
                _columnsFeatureFlags.put("featureFlagId", new TableInfo.Column("featureFlagId", "TEXT", true, 1));
                _columnsFeatureFlags.put("key", new TableInfo.Column("key", "TEXT", false, 0));
                _columnsFeatureFlags.put("inTargetGroup", new TableInfo.Column("inTargetGroup", "INTEGER", false, 0));
                _columnsFeatureFlags.put("experimentType", new TableInfo.Column("experimentType", "TEXT", false, 0));
                _columnsFeatureFlags.put("variantId", new TableInfo.Column("variantId", "TEXT", false, 0));
                _columnsFeatureFlags.put("payload", new TableInfo.Column("payload", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureFlags = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeatureFlags = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeatureFlags = new TableInfo("feature_flags", _columnsFeatureFlags, _foreignKeysFeatureFlags, _indicesFeatureFlags);
                final TableInfo _existingFeatureFlags = TableInfo.read(_db, "feature_flags");
                if (! _infoFeatureFlags.equals(_existingFeatureFlags)) {
                    throw new IllegalStateException("Migration didn't properly handle feature_flags(so.plotline.insights.Database.FeatureFlagData).\n"
                            + " Expected:\n" + _infoFeatureFlags + "\n"
                            + " Found:\n" + _existingFeatureFlags);
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "0e8b89b433cdfb1bc449f4a61e4770de", "328bd77ee22fa5690cf57b4e1bd4d6b9");
        // A null configuration name gives Room an in-memory database instead of a file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public EventDao getEventDao() {
        if (eventDao != null) {
            return eventDao;
        } else {
            synchronized(this) {
                if(eventDao == null) {
                    eventDao = new EventDao_Impl(this);
                }
                return eventDao;
            }
        }
    }

    @Override
    public AttributeDao getAttributeDao() {
        if (attributeDao != null) {
            return attributeDao;
        } else {
            synchronized(this) {
                if(attributeDao == null) {
                    attributeDao = new AttributeDao_Impl(this);
                }
                return attributeDao;
            }
        }
    }

    @Override
    public WidgetDataDao getWidgetDataDao() {
        if (widgetDataDao != null) {
            return widgetDataDao;
        } else {
            synchronized(this) {
                if(widgetDataDao == null) {
                    widgetDataDao = new WidgetDataDao_Impl(this);
                }
                return widgetDataDao;
            }
        }
    }

    @Override
    public InitDataStore getInitDataDao() {
        if (initDataDao != null) {
            return initDataDao;
        } else {
            synchronized(this) {
                if(initDataDao == null) {
                    initDataDao = new InitDataDao(this);
                }
                return initDataDao;
            }
        }
    }

    @Override
    public StoryViewDao getStoryViewDao() {
        if (storyViewDao != null) {
            return storyViewDao;
        } else {
            synchronized(this) {
                if(storyViewDao == null) {
                    storyViewDao = new StoryViewDaoImpl(this);
                }
                return storyViewDao;
            }
        }
    }

    @Override
    public StoredEventDao getStoredEventDao() {
        if (storedEventDao != null) {
            return storedEventDao;
        } else {
            synchronized(this) {
                if(storedEventDao == null) {
                    storedEventDao = new StoredEventDao_Impl(this);
                }
                return storedEventDao;
            }
        }
    }
}
