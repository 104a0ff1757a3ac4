package o

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

import kotlin.random.Random

/**
 * RxJava retry handler with exponential backoff and jitter.
 *
 * Each failure is retried after a delay until [maxRetries] attempts have been made.
 */
internal class RetryWithBackoff(
    private val maxRetries: Int,
    private val baseDelayMs: Long,
) : Function<Observable<Throwable>, Observable<Long>> {

    override fun apply(attempts: Observable<Throwable>): Observable<Long> {
        return attempts.flatMap(object : Function<Throwable, Observable<Long>> {
            private var attemptCount = 0

            override fun apply(throwable: Throwable): Observable<Long> {
                attemptCount += 1

                return if (attemptCount <= maxRetries) {
                    // Calculate delay with exponential backoff and jitter
                    val exponent = exponentFor(attemptCount)
                    val backoffMs = computeBackoff(baseDelayMs.toDouble(), exponent)
                    val delayMs = backoffMs.coerceAtMost(MAX_BACKOFF_MS)

                    Observable.timer(
                        delayMs,
                        TimeUnit.MILLISECONDS
                    )
                } else {
                    Observable.error(throwable)
                }
            }
        })
    }

    /**
     * Calculates exponential backoff delay in milliseconds.
     *
     * Backoff formula: delay = baseDelay ^ exponent + jitter
     *
     * @param baseDelayMs Base delay in milliseconds
     * @param exponent Exponent applied to the base delay
     * @return Total backoff delay in milliseconds
     */
    private fun computeBackoff(baseDelayMs: Double, exponent: Double): Long {
        val exponentialDelay = Math.pow(baseDelayMs, exponent)
        return exponentialDelay.coerceAtMost(MAX_BACKOFF_MS.toDouble()).toLong() + jitterMs()
    }

    /**
     * Returns a random jitter to add to backoff delay.
     *
     * @return Random jitter in milliseconds
     */
    private fun jitterMs(): Long {
        // Random jitter between 0 and JITTER_RANGE_MS
        return (0..JITTER_RANGE_MS).random(Random).toLong()
    }

    /**
     * Calculates the exponent for exponential backoff.
     *
     * @param attempt The current attempt number (1-indexed)
     * @return 1 + attempt / 10 as a number, or [DEFAULT_EXPONENT] if that fails
     */
    private fun exponentFor(attempt: Int): Double {
        return try {
            EXPONENT_BASE.toDouble() + attempt / 10.0
        } catch (e: Exception) {
            e.printStackTrace()
            DEFAULT_EXPONENT
        }
    }

    companion object {
        /** Maximum backoff delay in milliseconds (10 seconds) */
        private const val MAX_BACKOFF_MS = 10000L

        /** Maximum random jitter range in milliseconds */
        private const val JITTER_RANGE_MS = 500

        /** Integer part of the exponent */
        private const val EXPONENT_BASE = "1"

        /** Default exponent if parsing fails */
        private const val DEFAULT_EXPONENT = 1.2
    }
}
