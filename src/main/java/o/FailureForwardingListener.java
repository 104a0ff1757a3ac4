/*
 * Adapter that turns a Play services task failure into a call on a FailureHandler.
 */
package o;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureForwardingListener implements OnFailureListener {

    public final FailureHandler handler;

    public FailureForwardingListener(FailureHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onFailure(Exception e) {
        // The exception is dropped, because handleFailure takes no argument.
        handler.handleFailure();
    }
}
