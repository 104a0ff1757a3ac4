/*
 * Tests the encrypting preferences wrapper named progress. On construction, when its cipher is
 * enabled, it rewrites the plain entries of a SharedPreferences file through the cipher and stores
 * a migration flag. The cipher here reverses strings so stored keys and values can be checked by
 * hand: the key user becomes resu and the value ann becomes nna.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import common.StringCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressPreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences raw = context.getSharedPreferences("Dream11Prefs", Context.MODE_PRIVATE);

    /**
     * Reversal undoes itself, so one function serves to encrypt and decrypt; enabled decides
     * whether migration happens.
     */
    private static StringCipher reversing(boolean enabled) {
        return new StringCipher() {
            public String decrypt(String data) { return new StringBuilder(data).reverse().toString(); }
            public String encrypt(String data) { return new StringBuilder(data).reverse().toString(); }
            public boolean isEnabled() { return enabled; }
        };
    }

    @Test
    public void plainEntriesAreRewrittenEncryptedOnceAndReadBack() {
        // Written plainly before the store exists, as entries from before encryption.
        raw.edit().putString("user", "ann").putInt("count", 3).commit();

        progress store = new progress(context, reversing(true));

        assertEquals("nna", raw.getString("resu", null));
        assertFalse(raw.contains("user"));
        // Only the key of the int entry is reversed; its value 3 stays an int.
        assertEquals(3, raw.getInt("tnuoc", 0));
        // The migration flag's key, is_encrypted reversed, passes through the cipher like any
        // other key.
        assertTrue(raw.getBoolean("detpyrcne_si", false));
        assertEquals("ann", store.getString("user", "none"));
        assertEquals(3, store.getInt("count", 0));

        // A second store finds the flag and leaves the encrypted entries as they are.
        new progress(context, reversing(true));
        assertEquals("nna", raw.getString("resu", null));
    }

    @Test
    public void disabledCipherLeavesPlainEntriesUnmigrated() {
        raw.edit().putString("user", "ann").commit();

        // With the cipher disabled the plain entry stays and no flag is written.
        new progress(context, reversing(false));

        assertEquals("ann", raw.getString("user", null));
        assertFalse(raw.contains("detpyrcne_si"));
    }
}
