/*
 * Opens and migrates the encrypted cache database, taking its name and version from the
 * DBInitHandler and forwarding each lifecycle stage to that handler. A new file gets the channel
 * table and the message table. Older files are either rebuilt or patched, depending on their
 * stored version.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.pref.LocalCachePrefs;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

public class SqlcipherDatabaseHelper extends SQLiteOpenHelper {
    private final DBInitHandler handler;

    public SqlcipherDatabaseHelper(Context context, DBInitHandler handler, String password, int minimumSupportedVersion, DatabaseErrorHandler errorHandler, SQLiteDatabaseHook databaseHook, boolean enableWriteAheadLogging) {
        // The null argument selects the default cursor factory. minimumSupportedVersion and the
        // hook are passed through unchanged from SqlcipherDB.
        super(context.getApplicationContext(), handler.getDbName(), password, null, handler.getDbVersion(), minimumSupportedVersion, errorHandler, databaseHook, enableWriteAheadLogging);
        this.handler = handler;
    }

    public final DBInitHandler getHandler() {
        return this.handler;
    }

    public void onCreate(SQLiteDatabase db) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()");
        this.handler.onCreate();
        // channel_url is the primary key, so the table holds one row per channel.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        // Messages are keyed by channel_url, message_id and request_id together. This lets a
        // message that has only a request_id and one that has a message_id sit in the same
        // channel.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
    }

    /**
     * Worked cases: oldVersion 4004 rebuilds everything, and oldVersion 4005 adds the status
     * column and removes feed messages. Versions 4006 and above leave the schema unchanged here.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
        this.handler.onUpgrade(oldVersion, newVersion);
        if (oldVersion < 4005) {
            this.clearAndRecreateDataBase(db);
        } else if (oldVersion < 4006) {
            this.addMessageStatus(db);
            this.deleteAllFeedNotifications(db);
        }
    }

    /**
     * Runs on every connection before create, upgrade or open, after the superclass configuration.
     */
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()");
        db.disableWriteAheadLogging();
    }

    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()");
        this.handler.onOpened();
    }

    /**
     * Every cached channel and message is lost. The channel sync data kept in LocalCachePrefs,
     * outside the database, is cleared too, so stored sync markers match the now-empty tables.
     */
    private final void clearAndRecreateDataBase(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS sendbird_channel_table");
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        db.execSQL("DROP TABLE IF EXISTS sendbird_message_table;");
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
        LocalCachePrefs.INSTANCE.removeChannelSyncData();
    }

    private final void addMessageStatus(SQLiteDatabase db) {
        // Reached only from version 4005. Freshly created tables already have this column, and
        // SQLite rejects adding a column that already exists.
        db.execSQL("ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'");
    }

    private final void deleteAllFeedNotifications(SQLiteDatabase db) {
        // Produces a clause of the form channel_type = '<FEED value>', which is matched against
        // the message table's channel_type column.
        String whereClause = "channel_type = '" + ChannelType.FEED.getValue() + '\'';
        db.delete("sendbird_message_table", whereClause, (String[])null);
    }
}
