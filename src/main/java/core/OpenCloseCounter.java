/*
 * Counts open and close events in two atomic integers that any thread can increment; only the
 * close count can be reset.
 */
package core;

import java.util.concurrent.atomic.AtomicInteger;

public final class OpenCloseCounter {
    private final AtomicInteger openCount = new AtomicInteger();
    private final AtomicInteger closeCount = new AtomicInteger();

    public void recordOpen() {
        openCount.getAndIncrement();
    }

    public void recordClose() {
        closeCount.getAndIncrement();
    }

    public void resetCloseCount() {
        closeCount.set(0);
    }
}
