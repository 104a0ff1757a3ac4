/*
 * SQLiteOpenHelper for the local cache. It takes the database name and version from the init
 * handler, turns off write-ahead logging while configuring, creates the channel and message
 * tables, and migrates older schemas. Each lifecycle hook logs and forwards to the handler, so the
 * handler hears onCreate, onUpgrade and onOpened at the points where Android's helper calls them.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.pref.LocalCachePrefs;

import kotlin.jvm.internal.Intrinsics;

public class PlainDatabaseHelper extends SQLiteOpenHelper {
    private final DBInitHandler handler;

    public final DBInitHandler getHandler() {
        return this.handler;
    }

    public PlainDatabaseHelper(Context context, DBInitHandler handler) {
        // The name and version both come from the handler, which is checked for null before use
        // because the super call must come first. The application context is used rather than the
        // context passed in.
        super(checkedContext(context).getApplicationContext(), checkedHandler(handler).getDbName(), (SQLiteDatabase.CursorFactory) null, checkedHandler(handler).getDbVersion());
        this.handler = handler;
    }

    private static final Context checkedContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    private static final DBInitHandler checkedHandler(DBInitHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        return handler;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()");
        // The handler is notified before the tables are made, and IF NOT EXISTS keeps a repeat run
        // from failing.
        this.handler.onCreate();
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        // Messages are keyed by channel URL, message id and request id together, so the same
        // message id may appear with different request ids.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
        this.handler.onUpgrade(oldVersion, newVersion);
        // Example: upgrading from 4004 drops and rebuilds both tables, while upgrading from 4005
        // only adds the status column and deletes feed rows. From 4006 or later, nothing changes
        // here.
        if (oldVersion < 4005) {
            clearAndRecreateDataBase(db);
        } else if (oldVersion < 4006) {
            addMessageStatus(db);
            deleteAllFeedNotifications(db);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onConfigure(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        super.onConfigure(db);
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()");
        // Set in onConfigure because the journal mode must be chosen before the connection is used
        // for reads or writes.
        db.disableWriteAheadLogging();
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onOpen(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        super.onOpen(db);
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()");
        // Runs after any create or upgrade, so the handler hears onOpened last.
        this.handler.onOpened();
    }

    /**
     * Drops and recreates both tables with the current schema, losing all cached rows. It also
     * clears stored channel sync data so that data does not describe rows that are gone.
     */
    private final void clearAndRecreateDataBase(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS sendbird_channel_table");
        database.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        database.execSQL("DROP TABLE IF EXISTS sendbird_message_table;");
        database.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
        LocalCachePrefs.INSTANCE.removeChannelSyncData();
    }

    private final void addMessageStatus(SQLiteDatabase database) {
        // Adds the column that the current schema creates for notification message status, with
        // the same 'NONE' default.
        database.execSQL("ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'");
    }

    private final void deleteAllFeedNotifications(SQLiteDatabase database) {
        // Removes every message row whose channel_type equals the feed channel type value; rows of
        // other channels stay.
        database.delete("sendbird_message_table", "channel_type = '" + ChannelType.FEED.getValue() + '\'', null);
    }
}
