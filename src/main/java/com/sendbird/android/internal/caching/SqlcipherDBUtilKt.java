/*
 * Runs a supplier inside a SQLCipher transaction and returns its value. The transaction is marked
 * successful only if the supplier returns normally. If the supplier throws, endTransaction still
 * runs and rolls the work back before the exception propagates.
 */
package com.sendbird.android.internal.caching;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import kotlin.jvm.functions.Function0;

public final class SqlcipherDBUtilKt {
    public static final <T> T cipherTransaction(SQLiteDatabase database, Function0<? extends T> runnable) {
        Object result;
        try {
            database.beginTransaction();
            Object ret = runnable.invoke();
            database.setTransactionSuccessful();
            result = ret;
        } finally {
            database.endTransaction();
        }

        return (T)result;
    }
}
