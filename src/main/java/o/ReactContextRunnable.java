/*
 * Holds the instance manager and its init params. run waits out any destroy, marks context
 * creation as started, then builds the context from the params' executor factory and bundle
 * loader. A failure during creation clears both creation markers before it is reported, so a later
 * attempt is not blocked.
 */
package o;

import com.facebook.react.ReactInstanceManager;

import android.os.Process;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.bridge.UiThreadUtil;

/**
 * Creates the React context on a background thread once any running destroy has finished,
 * then sets it up on the native modules thread and starts pending initializations on the UI thread.
 */
class ReactContextRunnable implements Runnable {
    final ReactInstanceManager flags;

    final ReactInstanceManager.InitParams builder;

    ReactContextRunnable(ReactInstanceManager flags, ReactInstanceManager.InitParams builder) {
        this.flags = flags;
        this.builder = builder;
    }

    @Override
    public void run() {
        ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_END);
        // Locks and waits on the object hasStartedDestroying returns and rechecks the condition
        // after each wake; waking needs a notify on that same object, and an interrupt only
        // resumes the wait.
        synchronized (ReactInstanceManager.hasStartedDestroying(flags)) {
            while (ReactInstanceManager.hasStartedDestroying(flags)) {
                try {
                    ReactInstanceManager.hasStartedDestroying(flags).wait();
                } catch (InterruptedException e) {
                    continue;
                }
            }
        }

        ReactInstanceManager.setHasStartedCreatingContext(flags, true);

        final ReactApplicationContext reactApplicationContext;
        try {
            // Raised to display priority for context creation; nothing in this method sets it
            // back.
            Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
            ReactMarker.logMarker(ReactMarkerConstants.VM_INIT);
            reactApplicationContext =
                ReactInstanceManager.createReactContext(
                    flags,
                    builder.getJsExecutorFactory().create(),
                    builder.getJsBundleLoader());
        } catch (Exception e) {
            // Reset state and surface error
            ReactInstanceManager.setHasStartedCreatingContext(flags, false);
            ReactInstanceManager.setCreateContextThread(flags, null);
            ReactInstanceManager.getDevSupportManager(flags).handleException(e);
            return;
        }

        try {
            ReactInstanceManager.setCreateContextThread(flags, null);
            ReactMarker.logMarker(ReactMarkerConstants.PRE_SETUP_REACT_CONTEXT_START);
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Init params that arrived while this context was being created start a fresh
                    // creation on a new thread and are then cleared, so each pending request runs
                    // once.
                    if (ReactInstanceManager.getPendingInitParams(flags) != null) {
                        ReactInstanceManager.runCreateContextOnNewThread(flags, ReactInstanceManager.getPendingInitParams(flags));
                        ReactInstanceManager.setPendingInitParams(flags, null);
                    }
                }
            };

            // Setup is queued on the native modules thread before the pending-params check is
            // posted to the UI thread.
            reactApplicationContext.runOnNativeModulesQueueThread(
                new ContextSetupRunnable(this, reactApplicationContext));

            UiThreadUtil.runOnUiThread(runnable);
        } catch (Exception exception) {
            ReactInstanceManager.getDevSupportManager(flags).handleException(exception);
        }
    }
}
