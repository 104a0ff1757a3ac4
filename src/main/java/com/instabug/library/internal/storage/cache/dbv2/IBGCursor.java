package com.instabug.library.internal.storage.cache.dbv2;

import android.database.Cursor;
import android.database.CursorWrapper;

/** A cursor over the SDK database's rows. */
public class IBGCursor extends CursorWrapper {
    public IBGCursor(Cursor cursor) {
        super(cursor);
    }
}
