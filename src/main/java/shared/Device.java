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

  /** The application's context, for resources and system services. */
  public Context getInfo() {
    return context;
  }

  public String getPackageName() {
    return context.getPackageName();
  }

  /** The installed version's name; empty when the package can't be read. */
  public String getVersionName() {
    try {
      String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      return name == null ? "" : name;
    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  /** The installed version's code; 0 when the package can't be read. */
  public int getVersionCode() {
    try {
      return (int) androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
      return 0;
    }
  }

  /** The processor architecture (ABI) the device prefers, e.g. "arm64-v8a". */
  public String getAbi() {
    return android.os.Build.SUPPORTED_ABIS[0];
  }

  /** Android's id of this device for the app's signing key and user (Settings.Secure.ANDROID_ID). */
  public String getDeviceId() {
    return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
  }

  /** The kind of client this is, as the app's servers know it. */
  public String getType() {
    return "android";
  }

  /** The SHA-1 digest of the text's UTF-8 bytes, in lower-case hex. */
  public String getSha1(String text) {
    try {
      byte[] digest = java.security.MessageDigest.getInstance("SHA-1")
          .digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
