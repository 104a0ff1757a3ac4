package o;

import java.util.EventListener;

public interface FutureListener<F extends ViewCompat$3<?>> extends EventListener {
    /**
     * Called when the future's operation completes. It may throw checked exceptions.
     */
    void operationComplete(F future) throws Exception;
}
