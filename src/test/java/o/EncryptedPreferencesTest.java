/*
 * Tests the one-time migration of EncryptedPreferences through a HashMap-backed subclass. With
 * encryption on, the migration rewrites keys and string values and sets is_encrypted, and a second
 * run changes nothing. With encryption off nothing is rewritten, and a failed write still marks
 * the migration done.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPreferencesTest {
    /** Stores in a map; the encryptor reverses text so an encrypted entry is easy to spot. */
    static final class MapPreferences extends EncryptedPreferences {
        final Map<String, Object> values = new HashMap<>();
        /**
         * When set, putAll throws, which drives the migration down its failure path.
         */
        boolean failPutAll;

        MapPreferences(PreferenceEncryptor encryptor) {
            super(encryptor);
        }

        @Override
        protected Map<String, ?> getAll() {
            return values;
        }

        @Override
        protected void putAll(Map<String, Object> map) {
            if (failPutAll) {
                throw new IllegalStateException("disk full");
            }
            values.putAll(map);
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            Object value = values.get(key);
            return value instanceof Boolean ? (Boolean) value : defaultValue;
        }

        @Override
        public String getString(String key, String defaultValue) {
            Object value = values.get(key);
            return value instanceof String ? (String) value : defaultValue;
        }

        @Override
        public void putBoolean(String key, boolean value) {
            values.put(key, value);
        }

        @Override
        public void putString(String key, String value) {
            values.put(key, value);
        }
    }

    static PreferenceEncryptor reversing(boolean enabled) {
        return new PreferenceEncryptor() {
            @Override
            public boolean isEnabled() {
                return enabled;
            }

            @Override
            public String encrypt(String plain) {
                return new StringBuilder(plain).reverse().toString();
            }
        };
    }

    @Test
    public void migrationEncryptsKeysAndStringValuesOnceAndKeepsOtherValues() {
        MapPreferences preferences = new MapPreferences(reversing(true));
        preferences.setUserLanguage("hi");
        preferences.values.put("count", 3);
        preferences.migrate();

        // setUserLanguage stored "hi" under user_language, and the migration reversed both the key
        // and the value.
        assertEquals("ih", preferences.values.get("egaugnal_resu"));
        // A non-string value keeps its value and has only its key reversed.
        assertEquals(3, preferences.values.get("tnuoc"));
        assertEquals(Boolean.TRUE, preferences.values.get("is_encrypted"));

        int size = preferences.values.size();
        // The repeated run adds no entries, so keys that were already migrated are not encrypted
        // again.
        preferences.migrate();
        assertEquals(size, preferences.values.size());
    }

    @Test
    public void aFailedMigrationIsMarkedDoneAndNothingIsDoneWhileEncryptionIsOff() {
        MapPreferences off = new MapPreferences(reversing(false));
        off.setUserLanguage("en");
        off.migrate();
        assertEquals("en", off.getUserLanguage());
        // Only the plain user language entry exists, because no is_encrypted flag is written while
        // encryption is off.
        assertEquals(1, off.values.size());

        MapPreferences failing = new MapPreferences(reversing(true));
        failing.failPutAll = true;
        failing.setUserLanguage("en");
        failing.migrate();
        // The flag is set even though putAll threw, so the migration counts as done.
        assertTrue(failing.getBoolean("is_encrypted"));
        assertEquals("", failing.getAppLanguage());
    }
}
