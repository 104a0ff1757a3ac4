/*
 * Covers three pieces of contact storage. ContactPartitioner splits stored contacts into
 * registered and unregistered, ContactNumberExtractor takes the numbers from phone book entries,
 * and ContactInsertAdapter binds a Contact into its insert statement. The adapter is checked
 * through a proxy statement that records each bind call by column index, with bindNull recorded as
 * the string NULL.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ContactStoreTest {
    /**
     * The number is 98765 followed by the id. A positive user id also yields a guid built from it,
     * while 0 yields a null guid.
     */
    private static Contact contact(int id, String name, long userId, Integer loyalty, boolean following) {
        return new Contact(id, name, "98765" + id, null, userId, userId > 0 ? "guid" + userId : null,
                loyalty, null, null, null, following, "FOLLOW");
    }

    @Test
    public void storedContactsSplitIntoRegisteredAndNot() {
        Contact matched = contact(1, "Asha", 42, 3, true);
        Contact unmatched = contact(2, "Ravi", 0, null, false);
        // Asha, with user id 42 and a guid, counts as registered; Ravi, with 0 and no guid, does
        // not.
        ContactSyncData data = ContactPartitioner.INSTANCE.invoke(Arrays.asList(matched, unmatched));
        assertEquals(Collections.singletonList(matched), data.getDream11Contacts());
        assertEquals(Collections.singletonList(unmatched), data.getNonDream11Contacts());
        // A freshly partitioned result starts with a sync progress of 0.
        assertEquals(0, data.getSyncProgress());
    }

    @Test
    public void phoneBookNumbersKeepTheirOrderAndDuplicates() {
        // Numbers come out in input order, the repeated 98765 is kept, and a missing name or label
        // does not drop an entry.
        assertEquals(Arrays.asList("98765", "12345", "98765"), ContactNumberExtractor.INSTANCE.invoke(Arrays.asList(
                new PhoneContact("Asha", "98765", "mobile"), new PhoneContact(null, "12345", null),
                new PhoneContact("Asha", "98765", "home"))));
    }

    @Test
    public void insertBindsEveryColumnInTheQueryOrderWithNullsAsNull() {
        Map<Integer, Object> bound = new HashMap<>();
        // A dynamic proxy plays the statement: each bind call stores its value under its 1-based
        // index, bindNull stores NULL, and every method returns null.
        SupportSQLiteStatement statement = (SupportSQLiteStatement) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SupportSQLiteStatement.class}, (proxy, method, args) -> {
                    if (method.getName().startsWith("bind")) {
                        bound.put((Integer) args[0], method.getName().equals("bindNull") ? "NULL" : args[1]);
                    }
                    return null;
                });
        // A minimal RoomDatabase that is never opened here, so createOpenHelper just throws and
        // clearAllTables has nothing to do.
        ContactInsertAdapter adapter = new ContactInsertAdapter(new RoomDatabase() {
            @Override
            protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
                throw new UnsupportedOperationException();
            }

            @Override
            protected InvalidationTracker createInvalidationTracker() {
                return new InvalidationTracker(this, "contacts");
            }

            @Override
            public void clearAllTables() {
            }
        });
        assertTrue(adapter.createQuery().startsWith("INSERT OR REPLACE INTO `contacts` (`contact_id`,`contact_name`,`phone_number`"));

        adapter.bind(statement, contact(7, "Asha", 42, 3, true));
        // All twelve columns are bound, each at its position in the insert's column list.
        assertEquals(12, bound.size());
        // Integer fields are bound as longs: id 7 becomes 7L, user id 42 becomes 42L and loyalty 3
        // becomes 3L.
        assertEquals(7L, bound.get(1));
        assertEquals("Asha", bound.get(2));
        assertEquals("NULL", bound.get(4));
        assertEquals(42L, bound.get(5));
        assertEquals("guid42", bound.get(6));
        assertEquals(3L, bound.get(7));
        // The following flag is bound as 1 when true and 0 when false.
        assertEquals(1L, bound.get(11));
        assertEquals("FOLLOW", bound.get(12));

        bound.clear();
        adapter.bind(statement, contact(8, "Ravi", 0, null, false));
        // With user id 0, both the null guid and the null loyalty go through bindNull.
        assertEquals("NULL", bound.get(6));
        assertEquals("NULL", bound.get(7));
        assertEquals(0L, bound.get(11));
    }
}
