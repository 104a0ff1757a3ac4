/*
 * Runs the attribute table's queries by hand through Room. Reads map each row's attributeName and
 * attribute_value into a UserAttribute. Writes go straight to the writable database with bound
 * arguments. findByKey is a read for one name, so both reads share one query path.
 */
package internal;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o.UserAttribute;

/**
 * The user database's AttributeDao, bound to the database that made it.
 */
public final class AttributeDao_Impl implements AttributeDao {
    public final RoomDatabase database;

    public AttributeDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<UserAttribute> getAttributes(List<String> attributeNames) {
        // There is one "?" per name, e.g. three names give "IN (?,?,?)"; the names are bound,
        // never spliced into the SQL text.
        String sql = "SELECT * FROM attributes WHERE attributeName IN (" + String.join(",", Collections.nCopies(attributeNames.size(), "?")) + ")";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, attributeNames.size());
        for (int i = 0; i < attributeNames.size(); i++) {
            statement.bindString(i + 1, attributeNames.get(i));
        }
        Cursor cursor = DBUtil.query(database, statement, false, null);
        // The cursor and the pooled statement are released in finally, even when
        // getColumnIndexOrThrow throws on a missing column.
        try {
            List<UserAttribute> attributes = new ArrayList<>();
            while (cursor.moveToNext()) {
                UserAttribute attribute = new UserAttribute();
                attribute.key = cursor.getString(cursor.getColumnIndexOrThrow("attributeName"));
                attribute.value = cursor.getString(cursor.getColumnIndexOrThrow("attribute_value"));
                attributes.add(attribute);
            }
            return attributes;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public UserAttribute findByKey(String key) {
        List<UserAttribute> attributes = getAttributes(Collections.singletonList(key));
        // The first row returned is the answer; no row gives null.
        return attributes.isEmpty() ? null : attributes.get(0);
    }

    @Override
    public void insert(UserAttribute attribute) {
        // With OR REPLACE, a row that conflicts on a unique key is replaced instead of failing.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT OR REPLACE INTO attributes (attributeName, attribute_value) VALUES (?, ?)", new Object[]{attribute.key, attribute.value});
    }

    @Override
    public void update(String key, String value) {
        // Changes nothing when no row has this name, so a new attribute needs insert.
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE attributes SET attribute_value = ? WHERE attributeName = ?", new Object[]{value, key});
    }
}
