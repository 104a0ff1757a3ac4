/*
 * Opens and closes a plain SQLite cache and exposes the channel and message DAOs built on it. open
 * creates a database helper, gets writer and reader handles, builds both DAOs from them and sets
 * the opened flag. close shuts the helper and clears the flag, and clearAll empties both DAOs only
 * while the cache is open. open and close lock on this instance, and the DAO fields start out
 * null.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.channel.BaseChannelDaoImpl;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.message.MessageDaoImpl;

import kotlin.jvm.internal.Intrinsics;

public class PlainDB implements DB {
    private BaseChannelDao channelDao;
    private boolean isOpened;
    private MessageDao messageDao;
    /**
     * Kept so that close can release it; a later open builds a new helper and overwrites this one.
     */
    private PlainDatabaseHelper helper = null;

    @Override // com.sendbird.android.internal.caching.DB
    public boolean isOpened() {
        return this.isOpened;
    }

    public void setOpened$sendbird_release(boolean z) {
        this.isOpened = z;
    }

    @Override // com.sendbird.android.internal.caching.DB
    public BaseChannelDao getChannelDao() {
        return this.channelDao;
    }

    public void setChannelDao$sendbird_release(BaseChannelDao baseChannelDao) {
        this.channelDao = baseChannelDao;
    }

    @Override // com.sendbird.android.internal.caching.DB
    public MessageDao getMessageDao() {
        return this.messageDao;
    }

    public void setMessageDao$sendbird_release(MessageDao messageDao) {
        this.messageDao = messageDao;
    }

    @Override // com.sendbird.android.internal.caching.DB
    public DB open(Context context, DBInitHandler handler) throws SQLException {
        synchronized (this) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(handler, "handler");
            Logger.it(PredefinedTag.DB, ">> DB::open(), isOpened: " + isOpened());
            // The handler is told it started and completed on both the fresh-open path and the
            // already-open path. If opening the database throws, onCompleted is not reached and
            // the flag stays false.
            handler.onStarted();
            if (!isOpened()) {
                PlainDatabaseHelper databaseHelper = createDatabaseHelper(context, handler);
                // Getting the writable database is what makes the helper create or upgrade the
                // schema, so the DAOs see the current tables.
                SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
                Intrinsics.checkNotNullExpressionValue(writableDatabase, "writer");
                Intrinsics.checkNotNullExpressionValue(readableDatabase, "reader");
                setChannelDao$sendbird_release(new BaseChannelDaoImpl(writableDatabase, readableDatabase));
                setMessageDao$sendbird_release(new MessageDaoImpl(writableDatabase, readableDatabase));
                this.helper = databaseHelper;
                // The flag is set only after both DAOs and the helper are in place, so a second
                // call takes the early path below.
                setOpened$sendbird_release(true);
                handler.onCompleted();
                return this;
            }
            Logger.it(PredefinedTag.DB, "++ database is already opened");
            handler.onCompleted();
            return this;
        }
    }

    @Override // com.sendbird.android.internal.caching.DB
    public void close() {
        synchronized (this) {
            Logger.it(PredefinedTag.DB, ">> DB::close()");
            PlainDatabaseHelper plainDatabaseHelper = this.helper;
            // Null when open has never succeeded; in that case only the flag is reset.
            if (plainDatabaseHelper != null) {
                plainDatabaseHelper.close();
            }
            setOpened$sendbird_release(false);
        }
    }

    @Override // com.sendbird.android.internal.caching.DB
    public void clearAll() {
        // Does nothing while the cache is closed, and each DAO is cleared only if it is set.
        if (!isOpened()) {
            return;
        }
        BaseChannelDao channelDao = getChannelDao();
        if (channelDao != null) {
            channelDao.clear();
        }
        MessageDao messageDao = getMessageDao();
        if (messageDao != null) {
            messageDao.clear();
        }
    }

    /**
     * Overridable factory for the helper, called by open with the same context and handler.
     */
    public PlainDatabaseHelper createDatabaseHelper(Context context, DBInitHandler handler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(handler, "handler");
        return new PlainDatabaseHelper(context, handler);
    }
}
