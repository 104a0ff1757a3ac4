/*
 * Singleton store for a local-cache SharedPreferences file, which init loads in the background
 * into a static field and getPreferences reads under the instance lock. All typed reads and writes
 * delegate to BasePrefs.DefaultImpls, so before the load completes, reads give null and writes are
 * dropped. clearAllLocalCachePrefs wipes the file but carries KEY_CHANGELOG_BASE_TS across the
 * wipe. removeChannelSyncData deletes a fixed set of channel sync keys and leaves the rest.
 * AppLifecyclePrefs.migrateFromLocalCachePrefs reads some of this file's keys.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.ExecutorExtensionKt;
import com.sendbird.android.internal.utils.NamedExecutors;

import kotlin.Unit;

public final class LocalCachePrefs implements BasePrefs {
    public static final LocalCachePrefs INSTANCE = new LocalCachePrefs();
    /**
     * Stays null until the "lcp_init" background task assigns it under the instance lock.
     */
    private static SharedPreferences pref;

    private LocalCachePrefs() {
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences;
        // Uses the same monitor as the init task's assignment, so readers see either null or the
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
            // Only a completed load returns early; a call made while the task is pending calls
            // submitOnce again with the "lcp_init" key.
            if (pref != null) {
                return true;
            }
            // Load the preferences file in the background, only once
            ExecutorExtensionKt.submitOnce(NamedExecutors.INSTANCE, "lcp_init", () -> {
                synchronized (this) {
                    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(INSTANCE.getPREFERENCE_FILE_NAME(), 0);
                    LocalCachePrefs.pref = sharedPreferences;
                    Unit unit = Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            });
            // Returns true on both paths, so it does not report whether the file has actually been
            // loaded.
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
     * The timestamp is read before clearAll because it would be gone afterwards. For example, if
     * it held 1000, the file ends with only KEY_CHANGELOG_BASE_TS = 1000; if it was absent, the
     * file ends empty. Both steps use apply, whose in-memory effect follows call order.
     */
    public final void clearAllLocalCachePrefs() {
        Long l = getLong("KEY_CHANGELOG_BASE_TS");
        clearAll();
        if (l != null) {
            INSTANCE.putLong("KEY_CHANGELOG_BASE_TS", l.longValue());
        }
    }

    /**
     * Removes thirteen keys; each remove skips absent keys, so calling this on a fresh or
     * already-cleared file does nothing. Keys not listed here, including KEY_CHANGELOG_BASE_TS,
     * stay in the file.
     */
    public final void removeChannelSyncData() {
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE");
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL");
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL");
        remove("KEY_CHANNEL_SYNC_COMPLETE");
        remove("KEY_FASTEST_COMPLETED_ORDER");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS");
        remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE");
        remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL");
        remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL");
    }

    /**
     * Name of the SharedPreferences file that init opens and that clearAll wipes.
     */
    @Override // com.sendbird.android.internal.pref.BasePrefs
    public String getPREFERENCE_FILE_NAME() {
        return "com.sendbird.sdk.messaging.local_cache_preference";
    }
}
