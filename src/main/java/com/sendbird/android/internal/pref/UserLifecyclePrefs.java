/*
 * Singleton key-value store over a user-lifecycle SharedPreferences file, using the same
 * load-then-use pattern as the other BasePrefs singletons. init schedules a background task that
 * opens the file and assigns it to a static field while holding the instance lock, and
 * getPreferences reads that field under the same lock. Every typed operation delegates to
 * BasePrefs.DefaultImpls, so until the task has run, reads give null and writes are dropped.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.ExecutorExtensionKt;
import com.sendbird.android.internal.utils.NamedExecutors;

import kotlin.Unit;

public final class UserLifecyclePrefs implements BasePrefs {
    public static final UserLifecyclePrefs INSTANCE = new UserLifecyclePrefs();
    /**
     * Null until the "ulcp_init" task assigns it; read only inside getPreferences.
     */
    private static SharedPreferences pref;

    private UserLifecyclePrefs() {
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences;
        // Same monitor as the init task's assignment, so a reader gets either null or the fully
        // assigned reference.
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
            // A finished load returns early; a call made while the task is still pending reaches
            // submitOnce again with the same key.
            if (pref != null) {
                return true;
            }
            // Load the preferences file in the background, only once
            ExecutorExtensionKt.submitOnce(NamedExecutors.INSTANCE, "ulcp_init", () -> {
                // Locks before assigning so the write is ordered with getPreferences; the file is
                // opened via the application context in mode 0 (private).
                synchronized (this) {
                    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(INSTANCE.getPREFERENCE_FILE_NAME(), 0);
                    UserLifecyclePrefs.pref = sharedPreferences;
                    Unit unit = Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            });
            // Returns true whether or not the file has loaded, so callers must still allow for a
            // null getPreferences.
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
     * File name passed to getSharedPreferences by init; changing it makes this store read and
     * write a different file.
     */
    @Override // com.sendbird.android.internal.pref.BasePrefs
    public String getPREFERENCE_FILE_NAME() {
        return "com.sendbird.sdk.messaging.user_lifecycle_preference";
    }
}
