/*
 * Covers the contact store in two ways. The first test writes a raw version 1 SQLite file that the
 * Room database singleton must migrate before the sync inserts, updates and reads back on a worker
 * thread. The second test uses an in-memory database to check how the three searches rank and
 * split registered and unregistered contacts.
 */
package com.app.dream11.social.contactsync.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;

import o.Contact;
import o.ContactDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactDatabaseTest {
    /**
     * A positive userId makes the contact registered, with a guid of "guid" plus the id; zero
     * leaves the guid null. Every contact starts with status FOLLOW.
     */
    private static Contact contact(String name, String number, long userId, String teamName) {
        return new Contact(0, name, number, null, userId, userId > 0 ? "guid" + userId : null, null, teamName,
                null, null, false, "FOLLOW");
    }

    private static List<String> names(List<Contact> contacts) {
        List<String> names = new ArrayList<>();
        for (Contact contact : contacts) {
            names.add(contact.getContactName());
        }
        return names;
    }

    @Test
    public void aStoreOfAnEarlierVersionIsMigratedAndTheSyncedContactsAreReadBackByTheirIds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A version 1 store: no loyalty level, no connection status; one contact already followed.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("contacts_db"), null);
        // The file goes to contacts_db in the app's database directory. The test relies on the
        // singleton opening that same file, so the first instance() call finds version 1 and
        // migrates it.
        old.execSQL("CREATE TABLE contacts (contact_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, contact_name TEXT, phone_number TEXT, profile_pic TEXT, dream11_user_id INTEGER NOT NULL, dream11_user_guid TEXT, dream11_user_team_name TEXT, dream11_user_name TEXT, dream11_profile_pic TEXT, is_following INTEGER NOT NULL)");
        old.execSQL("INSERT INTO contacts (contact_name, phone_number, dream11_user_id, dream11_user_guid, is_following) VALUES ('Old', '111', 5, 'guid5', 1)");
        old.setVersion(1);
        old.close();

        // Room refuses main-thread access, as on a device: the sync reads and writes off it.
        List<Object> results = Executors.newSingleThreadExecutor().submit(() -> {
            ContactDao dao = ContactDatabase.Companion.instance().contactDao();
            // insertAll returns the new rows' ids. Old already holds the earliest id, so these two
            // ids bound exactly Asha and Ravi.
            List<Long> ids = dao.insertAll(Arrays.asList(contact("Asha", "222", 42, "Kings"), contact("Ravi", "333", 0, null)));
            dao.updateConnectionStatus("REQUESTED", "guid42");
            return Arrays.<Object>asList(dao.getAllContacts(), dao.getContactsInIdRange(ids.get(0), ids.get(1)));
        }).get();

        List<Contact> all = (List<Contact>) results.get(0);
        // Names come back in name order, not insertion order: Old was inserted first but sits
        // second.
        assertEquals(Arrays.asList("Asha", "Old", "Ravi"), names(all));
        // The migrated row was stored with is_following 1 and had no status column, and it now
        // reads as FOLLOWING.
        assertEquals("FOLLOWING", all.get(1).getSocialConnectionStatus());
        List<Contact> synced = (List<Contact>) results.get(1);
        assertEquals(Arrays.asList("Asha", "Ravi"), names(synced));
        assertEquals(42L, synced.get(0).getDream11UserId());
        // The update matched Asha by guid42 alone. Ravi has no guid and keeps FOLLOW.
        assertEquals("REQUESTED", synced.get(0).getSocialConnectionStatus());
        assertEquals("FOLLOW", synced.get(1).getSocialConnectionStatus());
    }

    @Test
    public void searchesRankAnExactNameThenAPrefixAndSplitRegisteredFromUnregistered() {
        ContactDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ContactDatabase.class)
                .allowMainThreadQueries().build();
        ContactDao dao = db.contactDao();
        // joan and Zed are registered (ids 7 and 9), while anna and an are not. Zed can match "an"
        // only through its team name, anchors.
        dao.insertAll(Arrays.asList(contact("joan", "901", 7, null), contact("anna", "902", 0, null),
                contact("an", "903", 0, null), contact("Zed", "904", 9, "anchors")));

        // The exact name an ranks before the prefix match anna. joan, which only contains an, and
        // Zed follow them, making four results.
        assertEquals(Arrays.asList("an", "anna"), names(dao.searchContacts("an")).subList(0, 2));
        assertEquals(4, dao.searchContacts("an").size());
        // Registered ones match the team name too; unregistered ones only name and number.
        assertEquals(new HashSet<>(Arrays.asList("joan", "Zed")), new HashSet<>(names(dao.searchRegisteredContacts("an"))));
        assertEquals(Arrays.asList("an", "anna"), names(dao.searchUnregisteredContacts("an")));
        assertEquals(Arrays.asList("Zed"), names(dao.searchRegisteredContacts("904")));
        // anchors is only Zed's team name, and Zed is registered, so the unregistered search finds
        // nothing.
        assertEquals(0, dao.searchUnregisteredContacts("anchors").size());

        dao.deleteAll();
        assertEquals(0, dao.getAll().size());
        db.close();
    }
}
