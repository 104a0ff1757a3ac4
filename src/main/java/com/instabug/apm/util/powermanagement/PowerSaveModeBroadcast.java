/*
 * Shares one system receiver for ACTION_POWER_SAVE_MODE_CHANGED among the registered
 * PowerManagementCallback instances. It subscribes when the first one is added and unsubscribes
 * when the last is removed. Each broadcast reads the current mode from PowerManager and passes it
 * to onPowerSaveModeChanged. This class never calls onRefreshRateChanged.
 */
package com.instabug.apm.util.powermanagement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells the registered callbacks when the device enters or leaves power save mode; listens to the
 * system only while a callback is registered.
 */
public class PowerSaveModeBroadcast extends BroadcastReceiver {
    private final Context context;
    private final Set<PowerManagementCallback> callbacks = new CopyOnWriteArraySet<>();

    public PowerSaveModeBroadcast(Context context) {
        this.context = context;
    }

    public synchronized void register(PowerManagementCallback callback) {
        // Only the first successful add registers the receiver. This broadcast is not sticky, so
        // callbacks hear only of changes made after registering.
        if (callbacks.add(callback) && callbacks.size() == 1) {
            // A system broadcast: still delivered to a receiver other apps can't reach.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
            }
        }
    }

    public synchronized void unregister(PowerManagementCallback callback) {
        // A false remove, for a callback never added, leaves the receiver registered.
        if (callbacks.remove(callback) && callbacks.isEmpty()) {
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // The mode is read when the broadcast is handled, not taken from the intent.
            boolean on = powerManager.isPowerSaveMode();
            for (PowerManagementCallback callback : callbacks) {
                callback.onPowerSaveModeChanged(on);
            }
        }
    }
}
