package com.instabug.apm.util.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.view.Display;

/**
 * Reads the device's state at the moment a UI trace starts or ends.
 */
public class DeviceStateProvider2 {

    /**
     * The battery level in percent from the last battery broadcast, or -1 when none is known.
     */
    public int getBatteryLevel(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    /**
     * Whether the device is in power save mode, or null when it can't be read.
     */
    public Boolean isPowerSaveModeEnabled(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager == null ? null : powerManager.isPowerSaveMode();
    }

    public String getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscape" : "portrait";
    }

    /**
     * The refresh rate of the activity's display in frames per second, or -1 when it has none.
     */
    public int getDeviceState(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        return display == null ? -1 : Math.round(display.getRefreshRate());
    }
}
