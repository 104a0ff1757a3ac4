/*
 * Computes retry delays that grow exponentially with the attempt number, plus random jitter; the
 * Random instance is its only state.
 */
package app;

import java.util.Random;
import javax.inject.Inject;

public final class ExponentialBackoff implements RetryDelayPolicy {
    private final Random random = new Random();

    @Inject
    public ExponentialBackoff() {
    }

    // 1000 * (1 + 2^attempt), plus a random jitter of 1..5000
    @Override
    public long getDelay(int attempt) {
        double baseDuration = 1000;
        // For attempt 3: 1000 + 8 * 1000 = 9000, so the returned delay falls in 9001..14000.
        return (long) (baseDuration + Math.pow(2.0d, attempt) * baseDuration) + jitter();
    }

    private final long jitter() {
        return (long) (this.random.nextInt(5000) + 1);
    }
}
