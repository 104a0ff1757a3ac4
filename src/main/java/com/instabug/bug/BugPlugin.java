package com.instabug.bug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.widget.EditText;

import com.instabug.bug.invocation.InvocationManager;
import com.instabug.bug.model.BugReport;
import com.instabug.bug.network.sync.ReportSyncScheduler;
import com.instabug.bug.onboardingbugreporting.utils.WelcomeMessageManager;
import com.instabug.bug.screenshot.viewhierarchy.ViewHierarchyCapturer;
import com.instabug.library.Instabug;
import com.instabug.library.OnSdkInvokedCallback;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.memory.MemoryUtils;

/**
 * The bug reporting product. Started with the SDK, it schedules the welcome message, sends the kept reports and listens for a shake when the app's
 * invocation events ask for one; a shake (or another invocation) opens a report over the screen
 * the user sees, with that screen's view hierarchy, and the report dialog keeps it for sending
 * with the user's message, or drops it.
 */
public class BugPlugin extends Plugin {
    /** A shake is an acceleration of more than this many g. */
    private static final double SHAKE_THRESHOLD_G = 2.7;
    /** Shakes closer together than this count as one. */
    private static final long SHAKE_GAP_MILLIS = 1000;

    private SensorManager sensorManager;
    private long lastShakeAt = -SHAKE_GAP_MILLIS;
    private final SensorEventListener shakeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            double gX = event.values[0] / SensorManager.GRAVITY_EARTH;
            double gY = event.values[1] / SensorManager.GRAVITY_EARTH;
            double gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
            long now = SystemClock.elapsedRealtime();
            if (Math.sqrt(gX * gX + gY * gY + gZ * gZ) > SHAKE_THRESHOLD_G && now - lastShakeAt >= SHAKE_GAP_MILLIS) {
                lastShakeAt = now;
                invoke();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    public synchronized void init(Context context) {
        super.init(context);
        lastShakeAt = -SHAKE_GAP_MILLIS;
        if (sensorManager != null) {
            sensorManager.unregisterListener(shakeListener);
            sensorManager = null;
        }
        new WelcomeMessageManager().scheduleWelcomeMessage();
        ReportSyncScheduler.getInstance().start();
        if (!InvocationManager.getInstance().getInvocationEvents().contains(InstabugInvocationEvent.SHAKE)) {
            return;
        }
        SensorManager manager = (SensorManager) getAppContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = manager != null ? manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        if (accelerometer != null && manager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI)) {
            sensorManager = manager;
        }
    }

    /**
     * Opens a report over the current screen, while the SDK and bug reporting are on and no other
     * report is open (on the main thread).
     */
    public void invoke() {
        Activity activity = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();
        if (!Instabug.isEnabled() || !BugReporting.isEnabled() || activity == null || BugCore.getInstance().getBug() != null) {
            return;
        }
        OnSdkInvokedCallback callback = InstabugCore.getOnSdkInvokedCallback();
        if (callback != null) {
            callback.onSdkInvoked();
        }
        BugReport report = BugCore.getInstance().createBug(activity);
        if (report.shouldCaptureViewHierarchy() && !MemoryUtils.isLowMemory(activity)) {
            ViewHierarchyCapturer.capture(activity);
        }
        EditText message = new EditText(activity);
        message.setHint(R.string.ibg_bug_report_hint);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.ibg_bug_report_title)
                .setView(message)
                .setPositiveButton(R.string.ibg_bug_report_send, (dialog, which) -> {
                    report.setMessage(message.getText().toString());
                    BugCore.getInstance().commit();
                })
                .setNegativeButton(R.string.ibg_bug_report_cancel, (dialog, which) -> BugCore.getInstance().release())
                .setOnCancelListener(dialog -> BugCore.getInstance().release())
                .show();
    }
}
