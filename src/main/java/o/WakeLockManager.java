/*
 * Keeps a partial wake lock held only while both stayAwake and enabled are true, creating the lock
 * on the first request to stay awake and reapplying it after each setter call.
 */
package o;

import android.content.Context;
import android.os.PowerManager;

final class WakeLockManager {
    private final PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private boolean stayAwake;
    private boolean enabled;

    public WakeLockManager(Context applicationContext) {
        powerManager = (PowerManager)applicationContext.getApplicationContext().getSystemService("power");
    }

    public void setStayAwake(final boolean stayAwake) {
        if (stayAwake && wakeLock == null) {
            if (powerManager == null) {
                // Without a PowerManager the call returns before recording the flag, so stayAwake
                // keeps its old value.
                findGroupIndex.valueOf();
                return;
            }
            wakeLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
            // Without reference counting, one release undoes any number of acquires.
            wakeLock.setReferenceCounted(false);
        }
        this.stayAwake = stayAwake;
        this.updateWakeLock();
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        this.updateWakeLock();
    }

    private void updateWakeLock() {
        if (wakeLock == null) {
            return;
        }
        if (stayAwake && enabled) {
            wakeLock.acquire();
        }
        else {
            wakeLock.release();
        }
    }
}
