/*
 * Runnable that sets up the React context for the instance held by a ReactContextRunnable, reading
 * that runnable's flags field; ReactContextRunnable queues it on the native modules thread.
 */
package o;

import com.facebook.react.bridge.ReactApplicationContext;

class ContextSetupRunnable implements Runnable {
    final ReactContextRunnable reactContextRunnable;

    final ReactApplicationContext context;

    ContextSetupRunnable(ReactContextRunnable reactContextRunnable, ReactApplicationContext context) {
        this.reactContextRunnable = reactContextRunnable;
        this.context = context;
    }

    @Override
    public void run() {
        // No exception escapes run(); each one is logged and then handed to the dev support
        // manager of the same instance.
        try {
            ReactInstanceController.setupReactContext(reactContextRunnable.flags, context);
        } catch (Exception e) {
            LogUtil.error("ReactNative", "ReactInstanceManager caught exception in setupReactContext", e);
            ReactInstanceController.getDevSupportManager(reactContextRunnable.flags).handleException(e);
        }
    }
}
