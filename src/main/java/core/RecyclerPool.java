/*
 * Gives each thread its own BufferPool, held in a thread-local through a soft reference so the
 * collector may clear it; acquire builds and stores a new pool whenever none is stored or the old
 * one was cleared.
 */
package core;

import java.lang.ref.SoftReference;

public class RecyclerPool {
    protected final static ThreadLocal<SoftReference<BufferPool>> _recyclerRef = new ThreadLocal<>();

    public static BufferPool acquire() {
        ThreadLocal<SoftReference<BufferPool>> tl = _recyclerRef;
        SoftReference<BufferPool> ref = tl.get();
        BufferPool bp = (ref == null) ? null : ref.get();
        if (bp == null) {
            bp = new BufferPool();
            ReusableTracker tracker = RecyclerPool.tracker;
            // With tracking on, the tracker supplies the reference instead of a plain
            // SoftReference.
            tl.set(tracker != null ? tracker.wrap(bp) : new SoftReference<BufferPool>(bp));
        }
        return bp;
    }

    // Handed-out buffers are only tracked when the tracking system property is set to "true".
    private static final ReusableTracker tracker = "true".equals(System.getProperty("com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers"))
                ? ReusableTracker.create() : null;
}
