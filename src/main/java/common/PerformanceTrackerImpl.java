package common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The performance tracker shared by its React module and view: each screen reports when it became
 * interactive (track), the reports are kept as logs until they are read (getLogs) or reset
 * (resetLogs), and configure turns tracking on or off.
 */
public class PerformanceTrackerImpl {
    private static final List<WritableMap> logs = new ArrayList<>();
    private static boolean enabled = true;

    public static String moduleName() {
        return "PerformanceTracker";
    }

    /**
     * Keeps one log of the tag, its time to interactive and the given metrics; nothing is kept
     * while tracking is off.
     */
    public static void track(String tag, double screenInteractiveTime, Context context, ReadableMap performanceMetrics) {
        if (!enabled) {
            return;
        }
        WritableMap log = performanceMetrics != null ? JavaOnlyMap.deepClone(performanceMetrics) : new JavaOnlyMap();
        log.putString("tag", tag);
        log.putDouble("screenInteractiveTime", screenInteractiveTime);
        synchronized (logs) {
            logs.add(log);
        }
    }

    /**
     * Resolves with the logs kept so far, oldest first.
     */
    public static void getLogs(Promise promise) {
        WritableArray result = new JavaOnlyArray();
        synchronized (logs) {
            for (WritableMap log : logs) {
                result.pushMap(log.copy());
            }
        }
        promise.resolve(result);
    }

    /**
     * Drops the logs, at once or after the config's "delay" in milliseconds.
     */
    public static void resetLogs(ReadableMap delayConfig, Context context) {
        Runnable reset = () -> {
            synchronized (logs) {
                logs.clear();
            }
        };
        if (delayConfig != null && delayConfig.hasKey("delay") && delayConfig.getDouble("delay") > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(reset, (long) delayConfig.getDouble("delay"));
        } else {
            reset.run();
        }
    }

    /**
     * Reads "enabled" from the config; a config without it leaves tracking as it was.
     */
    public static void configure(ReadableMap config) {
        if (config != null && config.hasKey("enabled")) {
            enabled = config.getBoolean("enabled");
        }
    }
}
