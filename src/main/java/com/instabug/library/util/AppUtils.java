/*
 * Answers two questions about the host app from its Context: which package installed it, and
 * whether its process is in the foreground. The installer lookup uses the install-source API from
 * API level 30 and falls back to the older query below that level or if the newer call fails. The
 * foreground check scans the running processes. Both return null or false when the context or the
 * needed system service is missing.
 */
package com.instabug.library.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppUtils {
    public static final AppUtils INSTANCE = new AppUtils();

    private AppUtils() {
    }

    public static final String getInstallerPackageName(Context ctx) {
        if (ctx == null) {
            return null;
        }

        // Without a package manager no lookup is possible, so null is returned instead of an
        // error.
        if ((ctx.getPackageManager()) != null) {
            PackageManager packageManager = ctx.getPackageManager();
            return DeviceStateProvider.getOSVersion() >= 30 // getInstallSourceInfo is available from API 30
                    ? INSTANCE.getPostAndroidRInstallerPackage(packageManager, ctx)
                    : INSTANCE.getPreAndroidRInstallerPackage(packageManager, ctx);
        }

        return null;
    }

    private final String getPostAndroidRInstallerPackage(PackageManager pm, Context ctx) {
        try {
            return pm.getInstallSourceInfo(ctx.getPackageName()).getInstallingPackageName();
        } catch (Throwable throwable) { // fall back to the pre-R API on any failure
            return getPreAndroidRInstallerPackage(pm, ctx);
        }
    }

    @SuppressWarnings("deprecation")
    private final String getPreAndroidRInstallerPackage(PackageManager manager, Context ctx) {
        // Queries by the application context's package name, while the post-R path uses ctx's own
        // package name.
        return manager.getInstallerPackageName(ctx.getApplicationContext().getPackageName());
    }

    /**
     * Returns true only when a running process both has foreground importance and is named exactly
     * like the package. A null context, a missing ActivityManager, or a null or empty process list
     * all give false. A process running under another name, such as one declared with a separate
     * process name, doesn't count.
     */
    public static final boolean isAppForeground(Context context) {
        Object systemService = context == null ? null : context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        String packageName = context == null ? null : context.getPackageName();
        boolean foreground = false;
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            if (runningAppProcesses != null) {
                // An empty list is turned into null so it takes the same false path as a missing
                // list.
                if (runningAppProcesses.isEmpty()) {
                    runningAppProcesses = null;
                }
                if (runningAppProcesses != null) {
                    Object match = null;
                    Iterator iterator = runningAppProcesses.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) next;
                        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        if (runningAppProcessInfo.importance == 100 && Intrinsics.areEqual(runningAppProcessInfo.processName, packageName)) {
                            match = next;
                            break;
                        }
                    }
                    if (((ActivityManager.RunningAppProcessInfo) match) != null) {
                        foreground = true;
                    }
                }
            }
        }
        return foreground;
    }
}
