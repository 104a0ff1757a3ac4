/*
 * getDelay(3) must fall between 9001 and 14000 inclusive on each of 50 calls, which checks the
 * random jitter across many draws.
 */
package app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExponentialBackoffTest {

    @Test
    public void delayDoublesWithAttemptPlusNonZeroJitter() {
        ExponentialBackoff backoff = new ExponentialBackoff();
        for (int i = 0; i < 50; i++) {
            long delay = backoff.getDelay(3);
            assertTrue(String.valueOf(delay), delay >= 9001 && delay <= 14000);
        }
    }
}
