package com.instabug.library.util.extenstions;

import android.database.Cursor;

/**
 * Cursor reads for values SQLite has no own type for.
 */
public final class CursorExtKt {
    private CursorExtKt() {
    }

    /**
     * Booleans are stored as integers; any non-zero value reads as true.
     */
    public static boolean getBoolean(Cursor cursor, int columnIndex) {
        return cursor.getInt(columnIndex) != 0;
    }
}
