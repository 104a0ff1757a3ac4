/*
 * Abstract Disposable that only holds mutable state: a single-count latch, lists for listeners and
 * results, and counters for retries, status and time.
 */
package common;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.VolatileSizeArrayList;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public abstract class PendingResult implements Disposable {
    public boolean done;
    /**
     * A count of one means a single countDown releases every thread waiting on it.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
    public final List listeners = new VolatileSizeArrayList();
    public final List results = new VolatileSizeArrayList();
    public int retryCount;
    public int status;
    public long timestamp;
}
