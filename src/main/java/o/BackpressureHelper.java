/*
 * Keeps a lock-free request count in an AtomicLong, where Long.MAX_VALUE means unbounded. add
 * raises the count through the saturating addCap, and produced lowers it. Each retries a
 * compare-and-set until no other thread has changed the value in between.
 */
package o;

import java.util.concurrent.atomic.AtomicLong;

public abstract class BackpressureHelper {
    public static long produced(AtomicLong atomicLong, long j) {
        long current;
        long j2;
        do {
            current = atomicLong.get();
            // An unbounded count is never decreased; it is returned as is.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            j2 = current - j;
            // Producing more than was requested passes an IllegalStateException on and clamps the
            // count to zero instead of letting it go negative.
            if (j2 < 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("More produced than requested: ");
                sb.append(j2);
                setTextSelectable.CampaignStorageManager$storage$2(new IllegalStateException(sb.toString()));
                j2 = 0;
            }
        } while (!atomicLong.compareAndSet(current, j2));
        return j2;
    }

    public static long add(AtomicLong atomicLong, long j) {
        long j2;
        do {
            j2 = atomicLong.get();
            if (j2 == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(j2, addCap(j2, j)));
        // Returns the count as it was before the addition, not the new value.
        return j2;
    }

    // Adds both values, saturating at Long.MAX_VALUE on overflow.
    public static long addCap(long a, long b) {
        long sum = a + b;
        // The sign check only detects overflow for non-negative inputs, e.g. (Long.MAX_VALUE - 1)
        // + 5 wraps negative and yields Long.MAX_VALUE.
        return sum < 0L ? Long.MAX_VALUE : sum;
    }
}
