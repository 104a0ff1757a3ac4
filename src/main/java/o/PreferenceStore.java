/*
 * Base for named SharedPreferences stores. Subclasses supply prefsName, and each put method looks
 * up the file by that name in private mode, opens an editor, writes one key and calls apply. init
 * does nothing, and isCachingAllowed always reports true.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import app.FactoryInitializable;
import jmjou.jmjou_2;

public abstract class PreferenceStore implements FactoryInitializable {
    public final SharedPreferences prefs() {
        return jmjou_2.CampaignStorageManager$storage$2.getSharedPreferences(
                prefsName(), Context.MODE_PRIVATE);
    }

    public abstract String prefsName();

    @Override
    public final void init(jmjou_2 factory, jmjou_2.chmha config) {
    }

    @Override
    public final boolean isCachingAllowed() {
        return true;
    }

    public final void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk asynchronously, so no
        // write error reaches the caller.
        prefs().edit().putString(key, value).apply();
    }

    public final void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public final void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public final void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
