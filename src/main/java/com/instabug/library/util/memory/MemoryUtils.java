package com.instabug.library.util.memory;

import android.app.ActivityManager;
import android.content.Context;

/** The device's memory state. */
public final class MemoryUtils {
    private MemoryUtils() {
    }

    /** Whether the system reports the device low on memory. */
    public static boolean isLowMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.lowMemory;
    }
}
