/*
 * Joins Netty's Promise and ProgressiveFuture and adds tryProgress(long, long) returning boolean.
 */
package o;

import io.netty.util.concurrent.ProgressiveFuture;
import io.netty.util.concurrent.Promise;

public interface ProgressTrackable<V> extends Promise<V>, ProgressiveFuture<V> {
    boolean tryProgress(long from, long to);
}
