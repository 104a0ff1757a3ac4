package shared;

import android.content.Context;

import app.Database;

import com.app.dream11.chat.AESCrypt;

import common.D11Storage;
import common.StorageHost;

import dagger.Lazy;
import kotlin.jvm.functions.Function0;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's on-device state of this process: its settings, its disposable cache and the syncer
 * that writes pending settings to disk. Each store is opened on first use.
 */
public final class Device implements StorageHost {
  private static final String KEY_DEVICE_ID = "device_id";
  private final Context context;
  private PreferenceStore preferences;
  private PreferenceStore cache;
  private Database database;
  // Read once: the label, version and total memory don't change while the process runs.
  private String appName;
  private String appVersion;
  private long totalMemoryMb = -1;

  Device(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public Lazy<PreferenceStore> getPreferences() {
    return this::preferences;
  }

  /** The settings store, as the games' configuration keeps its list and choice there. */
  public PreferenceStore getStorage() {
    return preferences();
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

  public String getAppVersionName() {
    return getVersionName();
  }

  public int getAppVersionCode() {
    return getVersionCode();
  }

  /**
   * The SHA-1 of the certificate the app is signed with, as upper-case hex; empty when the package
   * or its signature can't be read.
   */
  public String getPackageSHA1() {
    try {
      android.content.pm.Signature[] signatures = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES).signatures;
      if (signatures == null || signatures.length == 0) {
        return "";
      }
      byte[] digest = java.security.MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        hex.append(String.format("%02X", b));
      }
      return hex.toString();
    } catch (android.content.pm.PackageManager.NameNotFoundException | java.security.NoSuchAlgorithmException e) {
      return "";
    }
  }

  /** The processor architecture (ABI) the device prefers, e.g. "arm64-v8a". */
  public String getAbi() {
    return android.os.Build.SUPPORTED_ABIS[0];
  }

  /** Android's id of this device for the app's signing key and user (Settings.Secure.ANDROID_ID). */
  public String getDeviceId() {
    String stored = preferences().getString(KEY_DEVICE_ID, "");
    if (stored != null && !stored.isEmpty()) {
      return stored;
    }
    return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
  }

  /** Replaces the device id the app reports (a deep link may carry one); empty goes back to Android's id. */
  public void setDeviceId(String deviceId) {
    preferences().putString(KEY_DEVICE_ID, deviceId);
  }

  /** The campaign (UTM) data the app was opened with, kept in the settings. */
  public app.UtmParamsHelper.Info getCustomMetadata() {
    return new app.UtmParamsHelper.Info(preferences());
  }

  /** The context, as the event service reads it. */
  public Context getContext() {
    return context;
  }

  /** The advertising id saved in the settings; empty until one is saved. */
  public String advertiserId() {
    return preferences().getAdvertisingId();
  }

  /** The app's label as the launcher shows it. */
  public synchronized String getAppName() {
    if (appName == null) {
      appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
    return appName;
  }

  public synchronized String appVersion() {
    if (appVersion == null) {
      appVersion = getVersionName();
    }
    return appVersion;
  }

  public String deviceId() {
    return getDeviceId();
  }

  public String deviceName() {
    return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
  }

  /** The user's mobile number kept in the settings (key guessed); empty when none is. */
  public String mobileNumber() {
    return preferences().getString("mobile", "");
  }

  public String model() {
    return android.os.Build.MODEL;
  }

  public String osVersion() {
    return android.os.Build.VERSION.RELEASE;
  }

  /** The device's memory in megabytes. */
  public synchronized long totalMemoryMb() {
    if (totalMemoryMb < 0) {
      totalMemoryMb = memoryInfo().totalMem / (1024 * 1024);
    }
    return totalMemoryMb;
  }

  /** The memory still available, in megabytes. */
  public long freeMemoryMb() {
    return memoryInfo().availMem / (1024 * 1024);
  }

  private android.app.ActivityManager.MemoryInfo memoryInfo() {
    android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
    ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
    return info;
  }

  public Boolean getPowerSavingEnabled() {
    return ((android.os.PowerManager) context.getSystemService(Context.POWER_SERVICE)).isPowerSaveMode();
  }

  /** Null when the connectivity service can't be read. */
  public Boolean getNetworkConnected() {
    android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (manager == null) {
      return null;
    }
    android.net.NetworkInfo network = manager.getActiveNetworkInfo();
    return network != null && network.isConnected();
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

  /**
   * A property of the app's configuration: the app's string resource of that name, empty when
   * there is none.
   */
  public String getConfigProperty(String name) {
    int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
    return id == 0 ? "" : context.getString(id);
  }

  /**
   * The chat data (cards, profile pictures, user metadata) decrypted with the AES cipher; null when
   * it can't be decrypted, or when the cipher can't be made (its key material is not at hand).
   */
  public String decrypt(String text) {
    try {
      return AESCrypt.getInstance(this).decrypt(text);
    } catch (UnsupportedOperationException e) {
      return null;
    }
  }

  /** The text encrypted with the chat data's AES cipher; empty when that fails, as AESCrypt answers. */
  public String encrypt(String text) {
    try {
      return AESCrypt.getInstance(this).encrypt(text);
    } catch (UnsupportedOperationException e) {
      return "";
    }
  }

  /**
   * A chat user's metadata (a JSON object whose values are encrypted) with every value decrypted;
   * null when it is not a JSON object or a value can't be decrypted.
   */
  public String decryptMetaData(String metaData) {
    try {
      JSONObject encrypted = new JSONObject(metaData);
      JSONObject plain = new JSONObject();
      for (Iterator<String> keys = encrypted.keys(); keys.hasNext(); ) {
        String key = keys.next();
        String value = decrypt(encrypted.getString(key));
        if (value == null) {
          return null;
        }
        plain.put(key, value);
      }
      return plain.toString();
    } catch (JSONException e) {
      return null;
    }
  }
}
