package o;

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
    final ReactInstanceController flags;

    final ReactInstanceController.InitParams builder;

    ReactContextRunnable(ReactInstanceController flags, ReactInstanceController.InitParams builder) {
        this.flags = flags;
        this.builder = builder;
    }

    @Override
    public void run() {
        ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_END);
        // Blocks until no destroy is in progress. An interrupt does not end the wait; the
        // condition is just checked again.
        synchronized (ReactInstanceController.hasStartedDestroying(flags)) {
            while (ReactInstanceController.hasStartedDestroying(flags)) {
                try {
                    ReactInstanceController.hasStartedDestroying(flags).wait();
                } catch (InterruptedException e) {
                    continue;
                }
            }
        }

        // Set before creation begins and reset to false if creation fails below.
        ReactInstanceController.setHasStartedCreatingContext(flags, true);

        final ReactApplicationContext reactApplicationContext;
        try {
            // Creation runs at display priority on this thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
            ReactMarker.logMarker(ReactMarkerConstants.VM_INIT);
            reactApplicationContext =
                ReactInstanceController.createReactContext(
                    flags,
                    builder.getJsExecutorFactory().create(),
                    builder.getJsBundleLoader());
        } catch (Exception e) {
            // Reset state and surface error
            ReactInstanceController.setHasStartedCreatingContext(flags, false);
            ReactInstanceController.setCreateContextThread(flags, null);
            ReactInstanceController.getDevSupportManager(flags).handleException(e);
            return;
        }

        try {
            // The create-context thread reference is cleared before setup is posted.
            ReactInstanceController.setCreateContextThread(flags, null);
            ReactMarker.logMarker(ReactMarkerConstants.PRE_SETUP_REACT_CONTEXT_START);
            // Runs on the UI thread after setup is queued. An init requested during this creation
            // is started now, then its params are cleared.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (ReactInstanceController.getPendingInitParams(flags) != null) {
                        ReactInstanceController.runCreateContextOnNewThread(flags, ReactInstanceController.getPendingInitParams(flags));
                        ReactInstanceController.setPendingInitParams(flags, null);
                    }
                }
            };

            // Setup runs on the native modules thread, not on this background thread.
            reactApplicationContext.runOnNativeModulesQueueThread(
                new ContextSetupRunnable(this, reactApplicationContext));

            UiThreadUtil.runOnUiThread(runnable);
        } catch (Exception exception) {
            ReactInstanceController.getDevSupportManager(flags).handleException(exception);
        }
    }
}
