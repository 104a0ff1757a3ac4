/*
 * Checks that the backoff policy doubles a base delay per attempt, caps it, and adds jitter below
 * one base delay.
 */
package common

import java.util.Random
import org.junit.Assert.assertEquals
import org.junit.Test

class ExponentialWithJitterBackoffPolicyTest {
    private class FixedRandom(private val value: Double) : Random() {
        override fun nextDouble() = value
    }

    @Test
    fun doublesPerAttemptUpToTheCapPlusJitterBelowTheBase() {
        val noJitter: BackoffPolicy = ExponentialWithJitterBackoffPolicy(1_000L, 60_000L, FixedRandom(0.0))
        assertEquals(listOf(1_000L, 2_000L, 4_000L, 8_000L), (0..3).map(noJitter::delayFor))
        // 2^6·1000 = 64000 passes the 60000 cap; attempt 100 also returns the cap, not an
        // overflowed value.
        assertEquals(60_000L, noJitter.delayFor(6))
        assertEquals(60_000L, noJitter.delayFor(100))

        val fullJitter = ExponentialWithJitterBackoffPolicy(1_000L, 60_000L, FixedRandom(0.999))
        // Attempt 1 gives 2000 plus 0.999·1000 truncated to 999, so 2999.
        assertEquals(2_999L, fullJitter.delayFor(1))
    }
}
