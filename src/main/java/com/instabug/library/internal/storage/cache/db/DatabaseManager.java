package com.instabug.library.internal.storage.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.instabug.library.internal.storage.cache.db.contract.apm.ApmAppFlowEntry;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmComposeSpansEntry;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmExecutionTraceEntry;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmNetworkLogEntry;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmSessionEntry;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmUiLoadingEntry;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmUiTraceEntry;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmWebViewTraceEntry;

/**
 * Opens the SDK's database, creating its tables on first use. Foreign keys are on, so rows that
 * belong to a deleted row go with it.
 */
public final class DatabaseManager {
    private static final String DATABASE_NAME = "apm.db";
    private static final int DATABASE_VERSION = 6;

    private final SQLiteOpenHelper helper;

    public DatabaseManager(Context context) {
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(ApmAppFlowEntry.INSTANCE.getCREATE_TABLE());
                db.execSQL(ApmAppFlowEntry.INSTANCE.getCREATE_ATTRIBUTES_TABLE());
                db.execSQL(ApmComposeSpansEntry.CREATE_TABLE);
                db.execSQL(ApmSessionEntry.CREATE_TABLE);
                db.execSQL(ApmUiTraceEntry.CREATE_TABLE);
                db.execSQL(ApmUiLoadingEntry.CREATE_TABLE);
                db.execSQL(ApmWebViewTraceEntry.CREATE_TABLE);
                db.execSQL(ApmNetworkLogEntry.CREATE_TABLE);
                db.execSQL(ApmExecutionTraceEntry.CREATE_TABLE);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Every table is created only if missing, so an older database gains the new ones.
                onCreate(db);
                if (oldVersion < 6) {
                    db.execSQL(ApmSessionEntry.ADD_EXECUTION_TRACES_COUNT);
                }
            }
        };
    }

    public SQLiteDatabaseWrapper openDatabase() {
        return new SQLiteDatabaseWrapper(helper.getWritableDatabase());
    }
}
