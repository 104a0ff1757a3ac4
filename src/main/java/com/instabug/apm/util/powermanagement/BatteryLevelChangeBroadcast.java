/*
 * Shares one system receiver among any number of PowerManagementCallback instances. The first
 * successful register subscribes to ACTION_BATTERY_CHANGED, and removing the last callback
 * unsubscribes. On each battery broadcast, whatever changed, it reads the default display's
 * refresh rate and passes the rounded value to every callback's onRefreshRateChanged. This class
 * never calls onPowerSaveModeChanged.
 */
package com.instabug.apm.util.powermanagement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.hardware.display.DisplayManager;
import android.view.Display;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Follows the battery broadcasts while a callback is registered and, on each, tells the callbacks
 * the display's refresh rate (which the device lowers to save power).
 */
public class BatteryLevelChangeBroadcast extends BroadcastReceiver {
    private final Context context;
    /**
     * A copy-on-write set lets onReceive iterate while register or unregister change it, and it
     * ignores duplicates.
     */
    private final Set<PowerManagementCallback> callbacks = new CopyOnWriteArraySet<>();

    public BatteryLevelChangeBroadcast(Context context) {
        this.context = context;
    }

    public synchronized void register(PowerManagementCallback callback) {
        // A size of 1 after a successful add means this is the first callback. Re-adding a known
        // callback returns false and registers nothing again. Because ACTION_BATTERY_CHANGED is
        // sticky, registering delivers the last broadcast at once, so callbacks get a refresh rate
        // right away.
        if (callbacks.add(callback) && callbacks.size() == 1) {
            // A system broadcast: still delivered to a receiver other apps can't reach.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
        }
    }

    public synchronized void unregister(PowerManagementCallback callback) {
        // Removing an unknown callback returns false, so unregisterReceiver runs only once, paired
        // with the single registration.
        if (callbacks.remove(callback) && callbacks.isEmpty()) {
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        // Uses the constructor's context, not the one passed with the broadcast.
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display display = displayManager == null ? null : displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        // When the display can't be read, the callbacks are not told anything for this broadcast.
        if (display != null) {
            // For example, a 59.94 Hz display reports 60.
            int refreshRate = Math.round(display.getRefreshRate());
            for (PowerManagementCallback callback : callbacks) {
                callback.onRefreshRateChanged(refreshRate);
            }
        }
    }
}
