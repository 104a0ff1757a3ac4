/*
 * Reads whether data collection is enabled, once, at construction. A value saved in shared
 * preferences under the persistence key wins; otherwise the app manifest's meta-data decides, and
 * when neither has the key the flag is true. isEnabled only returns the cached result.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class DataCollectionConfig {
    private final Context context;
    private boolean enabled;
    private final SharedPreferences prefs;

    public DataCollectionConfig(Context context, String persistenceKey) {
        // On API 24 and later, preferences come from device-protected storage, which can be read
        // before the user unlocks the device.
        this.context = getProtectedContext(context);
        this.prefs = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        this.enabled = readEnabledFlag();
    }

    private static Context getProtectedContext(Context context) {
        return Build.VERSION.SDK_INT < 24 ? context : ContextCompat.createDeviceProtectedStorageContext(context);
    }

    public boolean isEnabled() {
        boolean z;
        synchronized (this) {
            z = this.enabled;
        }
        return z;
    }

    private boolean readManifestFlag() {
        boolean z = true;
        // A missing key, missing meta-data, null PackageManager or NameNotFoundException all leave
        // the default of true.
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager != null) {
                // 128 is PackageManager.GET_META_DATA, which is needed for ai.metaData to be
                // filled in.
                ApplicationInfo ai = packageManager.getApplicationInfo(this.context.getPackageName(), 128);
                if (!(ai == null || ai.metaData == null || !ai.metaData.containsKey("firebase_data_collection_default_enabled"))) {
                    z = ai.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return z;
    }

    private boolean readEnabledFlag() {
        return this.prefs.contains("firebase_data_collection_default_enabled") ? this.prefs.getBoolean("firebase_data_collection_default_enabled", true) : readManifestFlag();
    }
}
