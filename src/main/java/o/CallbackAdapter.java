/*
 * Adapts a Runnable to ResultListener: each onResult call ignores the result and runs the stored
 * callback.
 */
package o;

import common.Callbacks.ResultListener;

public final class CallbackAdapter implements ResultListener {
    public final Runnable callback;

    public CallbackAdapter(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        this.callback.run();
    }
}
