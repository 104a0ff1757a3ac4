/*
 * Opens an SQLCipher-encrypted database once and exposes a channel DAO and a message DAO built
 * over the same writable and readable handles. open and close are synchronized on the instance and
 * toggle isOpened, so a second open returns the same instance without touching the database until
 * close resets the flag. Progress is reported through the DBInitHandler, whose onStarted and
 * onCompleted wrap both the already-open and the fresh-open paths. clearAll empties both DAOs only
 * while the database is open.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;

import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.channel.SqlcipherBaseChannelDaoImpl;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.message.SqlcipherMessageDaoImpl;

import java.util.Arrays;

import net.zetetic.database.DatabaseErrorHandler;
import android.database.SQLException;
import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

import kotlin.jvm.internal.StringCompanionObject;

public final class SqlcipherDB implements DB {
    private final String licenseCode;
    /**
     * Handed to the helper as the database password.
     */
    private final String password;
    /**
     * Becomes true only after the helper and both DAOs exist, and is cleared by close.
     */
    private boolean isOpened;
    /**
     * Kept only so close() can close the underlying database.
     */
    private SqlcipherDatabaseHelper helper;
    /**
     * Null until the first successful open; close() does not reset this or messageDao.
     */
    private BaseChannelDao channelDao;
    private MessageDao messageDao;

    public SqlcipherDB(String password, String licenseCode) {
        this.password = password;
        this.licenseCode = licenseCode;
    }

    public boolean isOpened() {
        return this.isOpened;
    }

    public BaseChannelDao getChannelDao() {
        return this.channelDao;
    }

    public MessageDao getMessageDao() {
        return this.messageDao;
    }

    /**
     * If database creation or keying throws, the exception propagates after onStarted and
     * onCompleted is never called, and isOpened stays false, so open can be tried again.
     */
    public synchronized DB open(Context context, DBInitHandler handler) throws SQLException {
        Logger.it(PredefinedTag.DB, ">> DB::open()");
        handler.onStarted();
        if (this.isOpened()) {
            Logger.it(PredefinedTag.DB, "++ database is already opened");
            handler.onCompleted();
            return this;
        } else {
            // The native library must be loaded before the helper creates any connection.
            System.loadLibrary("sqlcipher");
            DatabaseErrorHandler corruptionHandler = SqlcipherDB::logCorruption;
            SQLiteDatabaseHook databaseHook = new SQLiteDatabaseHook() {
                @Override
                public void preKey(SQLiteConnection connection) {
                    if (SqlcipherDB.this.licenseCode != null) {
                        StringCompanionObject storage = StringCompanionObject.INSTANCE;
                        String cipherLicense = String.format("PRAGMA cipher_license = '%s';", Arrays.copyOf(new Object[]{SqlcipherDB.this.licenseCode}, 1));
                        connection.executeForString(cipherLicense, new Object[0], null);
                    }
                }

                public void postKey(SQLiteConnection connection) {
                }
            };
            int minimumSupportedVersion = 1;
            boolean enableWriteAheadLogging = true;
            // The application context is passed so the helper does not keep a shorter-lived
            // context alive.
            SqlcipherDatabaseHelper databaseHelper = new SqlcipherDatabaseHelper(context.getApplicationContext(), handler, this.password, minimumSupportedVersion, corruptionHandler, databaseHook, enableWriteAheadLogging);
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                throw sneakyThrow(e);
            }
            // The first getWritableDatabase call runs the helper's configure, create or upgrade,
            // and open callbacks. Both handles are then shared by the two DAOs.
            SQLiteDatabase wdb = databaseHelper.getWritableDatabase();
            SQLiteDatabase rdb = databaseHelper.getReadableDatabase();
            this.channelDao = (BaseChannelDao)(new SqlcipherBaseChannelDaoImpl(wdb, rdb));
            this.messageDao = (MessageDao)(new SqlcipherMessageDaoImpl(wdb, rdb));
            this.helper = databaseHelper;
            // Set last so that a failure in any earlier step leaves the instance unopened.
            this.isOpened = true;
            handler.onCompleted();
            return (DB)this;
        }
    }

    /**
     * Works before any open because the helper may be null. After this, the next open builds a new
     * helper and new DAOs.
     */
    public synchronized void close() {
        Logger.it(PredefinedTag.DB, ">> DB::close()");
        SqlcipherDatabaseHelper helper = this.helper;
        if (helper != null) {
            helper.close();
        }

        this.isOpened = false;
    }

    /**
     * Does nothing when the database is not open, and each DAO is null-checked on its own.
     */
    public void clearAll() {
        if (this.isOpened()) {
            BaseChannelDao channelDao = this.getChannelDao();
            if (channelDao != null) {
                channelDao.clear();
            }

            MessageDao messageDao = this.getMessageDao();
            if (messageDao != null) {
                messageDao.clear();
            }
        }
    }

    /**
     * Only logs the corruption and takes no other action.
     */
    private static final void logCorruption(SQLiteDatabase it) {
        Logger.dt(PredefinedTag.DB, "Database corruption detected");
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
