/*
 * Adapts an Android database Cursor to the QueryCursor interface, reporting null column values as
 * Java null and passing row movement and closing straight to the wrapped cursor.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

final class AndroidQueryCursor implements QueryCursor
{
    private final Cursor cursor;
    
    public AndroidQueryCursor(final Cursor cursor) {
        Intrinsics.checkNotNull(cursor, "cursor");
        this.cursor = cursor;
    }
    
    @Override
    public String getString(final int index) {
        String string;
        // isNull is checked first so a null column comes back as null rather than whatever the
        // cursor's getter yields for it; getLong does the same.
        if (this.cursor.isNull(index)) {
            string = null;
        }
        else {
            string = this.cursor.getString(index);
        }
        return string;
    }
    
    @Override
    public void close() {
        this.cursor.close();
    }
    
    @Override
    public Long getLong(final int index) {
        Long value;
        if (this.cursor.isNull(index)) {
            value = null;
        }
        else {
            value = this.cursor.getLong(index);
        }
        return value;
    }
    
    @Override
    public boolean next() {
        return this.cursor.moveToNext();
    }
}
