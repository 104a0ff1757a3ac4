/*
 * Listener interface whose one method receives a Netty future and may throw Exception.
 */
package o;

import java.util.EventListener;

public interface FutureListener<F extends io.netty.util.concurrent.Future<?>> extends EventListener {
    void operationComplete(F future) throws Exception;
}
