/*
 * Reports, as an analytics event, how much network traffic this app's UID used since the last
 * report. Each run takes a kilobyte snapshot from TrafficStats, subtracts the snapshot stored in
 * the settings store, sends the difference, and then stores the new snapshot as the next baseline.
 * sendAsync does this on a new thread and collectAndSend on the caller's thread. Any exception
 * sends an all-zero event with status error instead.
 */
package o;

import android.net.TrafficStats;

import com.app.dream11.model.NewEvents;

import common.ErrorLogger;

import java.util.HashMap;
import java.util.Map;

public class NetworkConsumptionTelemetry {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile NetworkConsumptionTelemetry instance;
    private final KeyedSettingsStore preferences;

    private NetworkConsumptionTelemetry(KeyedSettingsStore models) {
        this.preferences = models;
    }

    public static NetworkConsumptionTelemetry getInstance(KeyedSettingsStore models) {
        // Only the first call's store is kept; once the instance exists, later arguments are
        // ignored.
        if (instance == null) {
            synchronized (NetworkConsumptionTelemetry.class) {
                if (instance == null) {
                    instance = new NetworkConsumptionTelemetry(models);
                }
            }
        }
        return instance;
    }

    public void sendAsync() {
        new Thread(() -> {
            try {
                Traffic current = snapshot();
                if (current == null) {
                    return;
                }
                Traffic previous = loadPrevious();
                Traffic delta = delta(previous, current);
                track(delta);
                // Saving after tracking means a failure in track leaves the old baseline in place,
                // so the next run measures from it again.
                save(current);
            } catch (Exception e) {
                trackError();
                ErrorLogger.logException(e);
            }
        }).start();
    }

    /**
     * Runs the same steps as sendAsync on the calling thread, so the caller waits for the settings
     * reads and writes.
     */
    void collectAndSend() {
        try {
            Traffic current = snapshot();
            if (current == null) {
                return;
            }
            Traffic previous = loadPrevious();
            Traffic delta = delta(previous, current);
            track(delta);
            save(current);
        } catch (Exception e) {
            trackError();
            ErrorLogger.logException(e);
        }
    }

    private static Traffic snapshot() {
        try {
            int myUid = android.os.Process.myUid();
            // The wifi fields are always zero here; every byte the UID sends or receives goes into
            // the cellular fields.
            long wifiSent = 0L;
            long wifiReceived = 0L;
            long cellularSent = TrafficStats.getUidTxBytes(myUid);
            long cellularReceived = TrafficStats.getUidRxBytes(myUid);
            return new Traffic(toKb(wifiSent), toKb(wifiReceived), toKb(cellularSent), toKb(cellularReceived));
        } catch (Exception e) {
            ErrorLogger.logException(e);
            // On any failure this returns an all-zero snapshot, not null.
            return new Traffic(0L, 0L, 0L, 0L);
        }
    }

    private Traffic loadPrevious() {
        return new Traffic(
                preferences.getLong("APP_TELEMETRY_NETWORK_CONSUMPTION_WIFI_SENT",0),
                preferences.getLong("APP_TELEMETRY_NETWORK_CONSUMPTION_WIFI_RECEIVED",0),
                preferences.getLong("APP_TELEMETRY_NETWORK_CONSUMPTION_CELLULAR_SENT",0),
                preferences.getLong("APP_TELEMETRY_NETWORK_CONSUMPTION_CELLULAR_RECEIVED",0));
    }

    private static Traffic delta(Traffic previous, Traffic current) {
        return new Traffic(
                Math.max(0, current.wifiSent - previous.wifiSent),
                Math.max(0, current.wifiReceived - previous.wifiReceived),
                Math.max(0, current.cellularSent - previous.cellularSent), 
                Math.max(0, current.cellularReceived - previous.cellularReceived)
        );
    }

    private void track(Traffic traffic) {
        Map<String, Double> map = new HashMap<>();
        map.put("wifiSent", (double) traffic.wifiSent);
        map.put("wifiReceived", (double) traffic.wifiReceived);
        map.put("cellularSent", (double) traffic.cellularSent);
        map.put("cellularReceived", (double) traffic.cellularReceived);
        trackEvent(map, "success");
    }

    private void save(Traffic traffic) {
        preferences.putLong("APP_TELEMETRY_NETWORK_CONSUMPTION_WIFI_SENT", traffic.wifiSent);
        preferences.putLong("APP_TELEMETRY_NETWORK_CONSUMPTION_WIFI_RECEIVED", traffic.wifiReceived);
        preferences.putLong("APP_TELEMETRY_NETWORK_CONSUMPTION_CELLULAR_SENT", traffic.cellularSent);
        preferences.putLong("APP_TELEMETRY_NETWORK_CONSUMPTION_CELLULAR_RECEIVED", traffic.cellularReceived);
    }

    // Converts bytes to kilobytes
    private static long toKb(long bytes) {
        // Integer division truncates: 5000 bytes give 4, and anything under 1024 gives 0.
        return bytes / 1024;
    }

    private static void trackEvent(Map<String, Double> map, String status) {
        NewEvents eventBuilder = new NewEvents("NetworkConsumption");

        for (Map.Entry<String, Double> entry : map.entrySet()) {
            eventBuilder.addProperty(entry.getKey(), entry.getValue());
        }
        // The status property separates normal reports (success) from the zero-valued reports sent
        // by trackError (error).
        eventBuilder.addProperty("status", status);
        FeatureRegistry.getInstance().getTracker().trackEvent(eventBuilder);
    }

    private static void trackError() {
        Map<String, Double> map = new HashMap<>();
        map.put("wifiSent", 0.0d);
        map.put("wifiReceived", 0.0d);
        map.put("cellularSent", 0.0d);
        map.put("cellularReceived", 0.0d);
        trackEvent(map, "error");
    }

    /**
     * Four kilobyte counts, used both for snapshots and for the differences between them.
     */
    static class Traffic {
        long wifiSent;
        long wifiReceived;
        long cellularSent;
        long cellularReceived;

        Traffic(long wifiSent, long wifiReceived, long cellularSent, long cellularReceived) {
            this.wifiSent = wifiSent;
            this.wifiReceived = wifiReceived;
            this.cellularSent = cellularSent;
            this.cellularReceived = cellularReceived;
        }
    }
}
