/*
 * Runnable that sets the thread it runs on back to Android's default priority, without logging any
 * marker.
 */
package o;

import android.os.Process;

class DefaultPriorityRunnable implements Runnable {
    @Override
    public void run() {
        // Restore default priority
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
    }
}
