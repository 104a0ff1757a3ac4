/*
 * Checks DefaultPersistentValueStore, which works only on storage keys that begin with the
 * PERSTTL:: prefix. getKeys returns those keys, and getAllValues drops the ones holding an empty
 * string. clear removes the prefixed keys while other entries survive. With storage whose remove
 * throws, remove reports false, and a null key array from storage yields no keys.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shared.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class DefaultPersistentValueStoreTest {

    @Test
    public void readsAndClearsOnlyTheValuesKeptWithATimeToLive() {
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication()
                .getSharedPreferences("persistent", Context.MODE_PRIVATE));
        prefs.putString("PERSTTL::token", "abc");
        // Listed by getKeys but left out of getAllValues because its value is empty.
        prefs.putString("PERSTTL::empty", "");
        // Without the :: separator this key does not count as a kept value.
        prefs.putString("PERSTTL", "no separator");
        prefs.putString("session", "kept");
        DefaultPersistentValueStore store = new DefaultPersistentValueStore(prefs);

        ArrayList<String> keys = store.getKeys();
        // Sorted because the preferences give keys in no fixed order.
        Collections.sort(keys);
        assertEquals(Arrays.asList("PERSTTL::empty", "PERSTTL::token"), keys);
        HashMap<String, String> expected = new HashMap<>();
        expected.put("PERSTTL::token", "abc");
        assertEquals(expected, store.getAllValues());

        assertTrue(store.clear());
        assertTrue(store.getKeys().isEmpty());
        // A key without the prefix survives clear.
        assertEquals("kept", prefs.getString("session", null));
    }

    @Test
    public void removeReportsFalseWhenTheStorageFails() {
        // Stub storage whose reads return defaults, whose writes are dropped, whose getAllKeys
        // returns null and whose remove throws.
        KeyValueStorage failing = new KeyValueStorage() {
            @Override public boolean getBoolean(String key, boolean defaultValue) { return defaultValue; }
            @Override public void putBoolean(String key, boolean value) { }
            @Override public String getString(String key, String defaultValue) { return defaultValue; }
            @Override public long getLong(String key, long defaultValue) { return defaultValue; }
            @Override public void putString(String key, String value) { }
            @Override public void remove(String key) { throw new IllegalStateException("read-only"); }
            @Override public String[] getAllKeys() { return null; }
        };
        DefaultPersistentValueStore store = new DefaultPersistentValueStore(failing);

        assertTrue(store.getKeys().isEmpty());
        // The exception from remove becomes a false result instead of propagating.
        assertFalse(store.remove(new ArrayList<>(Arrays.asList("PERSTTL::a"))));
    }
}
