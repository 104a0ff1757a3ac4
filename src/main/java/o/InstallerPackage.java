/*
 * Looks up the installing package name for this app once and caches it under the instance lock,
 * returning null when the package manager reports none.
 */
package o;

import android.content.Context;

class InstallerPackage {
    private String cachedInstaller;

    InstallerPackage() {
    }

    String getInstallerPackageName(Context context) {
        String string;
        synchronized (this) {
            if (this.cachedInstaller == null) {
                this.cachedInstaller = resolveInstallerPackage(context);
            }
            // An empty string marks a lookup that found no installer, so later calls skip the
            // package manager and still return null.
            string = "".equals(this.cachedInstaller) ? null : this.cachedInstaller;
        }
        return string;
    }

    private static String resolveInstallerPackage(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName == null ? "" : installerPackageName;
    }
}
