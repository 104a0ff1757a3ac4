/*
 * Runs a block inside an SQLite transaction and returns its value. The transaction is marked
 * successful only after the block returns, so if the block throws, endTransaction in finally rolls
 * it back and the exception propagates.
 */
package com.sendbird.android.internal.caching;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DBUtilKt {
    public static final <T> T transaction(SQLiteDatabase database, Function0<? extends T> block) {
        Intrinsics.checkNotNullParameter(database, "<this>");
        Intrinsics.checkNotNullParameter(block, "runnable");
        try {
            database.beginTransaction();
            T t = (T) block.invoke();
            database.setTransactionSuccessful();
            return t;
        } finally {
            database.endTransaction();
        }
    }
}
