package common

import java.util.Random
import javax.inject.Inject

/**
 * Doubles the wait with each attempt (base, 2 x base, 4 x base ...) up to [maxDelayMs], and adds
 * a random jitter below [baseDelayMs] so clients that lost the socket together don't retry together.
 */
class ExponentialWithJitterBackoffPolicy(
    private val baseDelayMs: Long,
    private val maxDelayMs: Long,
    private val random: Random,
) : BackoffPolicy {

    @Inject
    constructor() : this(1_000L, 60_000L, Random())

    override fun delayFor(attempt: Int): Long {
        // Shifts past 30 would overflow the multiplier; the cap is reached long before.
        val exponential = baseDelayMs * (1L shl attempt.coerceIn(0, 30))
        return exponential.coerceAtMost(maxDelayMs) + (random.nextDouble() * baseDelayMs).toLong()
    }
}
