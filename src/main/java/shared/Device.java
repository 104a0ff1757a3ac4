package shared;

import android.content.Context;

import app.Database;

import common.D11Storage;
import common.StorageHost;

import dagger.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The app's on-device state of this process: its settings, its disposable cache and the syncer
 * that writes pending settings to disk. Each store is opened on first use.
 */
public final class Device implements StorageHost {
  private final Context context;
  private PreferenceStore preferences;
  private PreferenceStore cache;
  private Database database;

  Device(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public Lazy<PreferenceStore> getPreferences() {
    return this::preferences;
  }

  /** The core storage the kill switch works on: the settings store. */
  @Override
  public Function0<D11Storage> getStorageProvider() {
    return this::preferences;
  }

  /** Cached data that may be dropped at any time; cleared when the tracker asks for a reset. */
  public PreferenceStore getCache() {
    synchronized (this) {
      if (cache == null) {
        cache = new PreferenceStore(context.getSharedPreferences(context.getPackageName() + "_cache", Context.MODE_PRIVATE));
      }
      return cache;
    }
  }

  /** The user's settings and the app's bundled files, as the features read them. */
  public synchronized Database getDatabase() {
    if (database == null) {
      database = new Database(context, preferences());
    }
    return database;
  }

  /** Flushes the settings written with apply() to disk at once. */
  public PreferenceStore getSyncer() {
    return preferences();
  }

  private synchronized PreferenceStore preferences() {
    if (preferences == null) {
      preferences = new PreferenceStore(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }
    return preferences;
  }
}
