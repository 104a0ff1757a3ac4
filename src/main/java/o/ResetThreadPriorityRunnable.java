/*
 * Runnable that sets its thread to Android's default priority and logs a CHANGE_THREAD_PRIORITY
 * marker tagged js_default, so traces show the change.
 */
package o;

import android.os.Process;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;

class ResetThreadPriorityRunnable implements Runnable {
    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        ReactMarker.logMarker(ReactMarkerConstants.CHANGE_THREAD_PRIORITY, "js_default");
    }
}
