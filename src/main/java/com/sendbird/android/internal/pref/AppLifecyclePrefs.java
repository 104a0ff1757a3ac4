/*
 * Holds one process-wide SharedPreferences file in a static field and exposes typed get, put,
 * remove and clear calls on it. init starts a background task on NamedExecutors that opens the
 * file and stores it while holding the instance lock, and getPreferences reads that field under
 * the same lock. Until the task has stored the file, getPreferences returns null, so the shared
 * BasePrefs.DefaultImpls bodies return null for every read and drop every write.
 * migrateFromLocalCachePrefs copies selected keys out of LocalCachePrefs into this file.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.ExecutorExtensionKt;
import com.sendbird.android.internal.utils.NamedExecutors;

import kotlin.Unit;

public final class AppLifecyclePrefs implements BasePrefs {
    public static final AppLifecyclePrefs INSTANCE = new AppLifecyclePrefs();
    /**
     * Assigned only by the init task and read only under the instance lock; it stays null until
     * that task has run.
     */
    private static SharedPreferences pref;

    private AppLifecyclePrefs() {
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences;
        // Locks on the singleton, the same monitor the init task holds while assigning pref, so a
        // caller sees either null or the fully assigned reference.
        synchronized (this) {
            SharedPreferences current = pref;
            if (current != null) {
                sharedPreferences = current;
                if (current == null) {
                    sharedPreferences = null;
                }
            } else {
                sharedPreferences = null;
            }
        }
        return sharedPreferences;
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public boolean init(final Context context) {
        synchronized (this) {
            // Only a finished load returns early here; a call made while the task is still pending
            // reaches submitOnce again with the same "alcp_init" key.
            if (pref != null) {
                return true;
            }
            // Load the preferences file in the background, only once
            ExecutorExtensionKt.submitOnce(NamedExecutors.INSTANCE, "alcp_init", () -> {
                // Holding the lock here serialises the assignment with getPreferences; the file is
                // opened through the application context rather than the passed one, with mode 0
                // (private).
                synchronized (this) {
                    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(INSTANCE.getPREFERENCE_FILE_NAME(), 0);
                    AppLifecyclePrefs.pref = sharedPreferences;
                    Unit unit = Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            });
            // Returns true on both paths, even if the file is not loaded yet, so this result can't
            // tell a caller that getPreferences is non-null.
            return true;
        }
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public void putString(String key, String value) {
        BasePrefs.DefaultImpls.putString(this, key, value);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public String getString(String key) {
        return BasePrefs.DefaultImpls.getString(this, key);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public void putLong(String key, long value) {
        BasePrefs.DefaultImpls.putLong(this, key, value);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public Long getLong(String key) {
        return BasePrefs.DefaultImpls.getLong(this, key);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public void putInt(String key, int value) {
        BasePrefs.DefaultImpls.putInt(this, key, value);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public Integer getInt(String key) {
        return BasePrefs.DefaultImpls.getInt(this, key);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public void putBoolean(String key, boolean value) {
        BasePrefs.DefaultImpls.putBoolean(this, key, value);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public Boolean getBoolean(String key) {
        return BasePrefs.DefaultImpls.getBoolean(this, key);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public void clearAll() {
        BasePrefs.DefaultImpls.clearAll(this);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public void remove(String key) {
        BasePrefs.DefaultImpls.remove(this, key);
    }

    /**
     * Copies three keys from LocalCachePrefs, but only those that the source file contains. For
     * example, a stored KEY_SQLCIPHER_ENABLED of false comes back as Boolean.FALSE rather than
     * null, so it is copied. A missing KEY_CURRENT_API_HOST is skipped and leaves this file's
     * value unchanged. Both files must already be loaded, otherwise the reads return null or the
     * writes are dropped. The source keys are left in place.
     */
    public final void migrateFromLocalCachePrefs() {
        String appId = LocalCachePrefs.INSTANCE.getString("KEY_CURRENT_APPID");
        if (appId != null) {
            INSTANCE.putString("KEY_CURRENT_APPID", appId);
        }
        Boolean bool = LocalCachePrefs.INSTANCE.getBoolean("KEY_SQLCIPHER_ENABLED");
        if (bool != null) {
            INSTANCE.putBoolean("KEY_SQLCIPHER_ENABLED", bool.booleanValue());
        }
        String apiHost = LocalCachePrefs.INSTANCE.getString("KEY_CURRENT_API_HOST");
        if (apiHost != null) {
            INSTANCE.putString("KEY_CURRENT_API_HOST", apiHost);
        }
    }

    /**
     * Name of the SharedPreferences file that init opens; changing it points this class at a
     * different file on disk.
     */
    @Override // com.sendbird.android.internal.pref.BasePrefs
    public String getPREFERENCE_FILE_NAME() {
        return "com.sendbird.sdk.messaging.app_lifecycle_preference";
    }
}
