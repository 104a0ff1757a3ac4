/*
 * Frame callback base that runs the subclass's onFrame on each doFrame. Any RuntimeException goes
 * to a JSExceptionHandler instead of propagating; Errors are not caught.
 */
package o;

import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.ChoreographerCompat;

public abstract class SafeFrameCallback extends ChoreographerCompat.FrameCallback {
    private final JSExceptionHandler exceptionHandler;

    protected SafeFrameCallback(JSExceptionHandler jSExceptionHandler) {
        this.exceptionHandler = jSExceptionHandler;
    }

    @Override
    public final void doFrame(long j) {
        try {
            onFrame(j);
        } catch (RuntimeException e) {
            this.exceptionHandler.handleException(e);
        }
    }

    protected abstract void onFrame(long j);

    @Deprecated
    public SafeFrameCallback(ReactContext reactContext) {
        // The handler is read from the context once, at construction.
        this(reactContext.getExceptionHandler());
    }
}
