package o

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay

internal suspend fun fixedPeriod(
    delayMillis: Long,
    initialDelayMillis: Long,
    channel: SendChannel<Unit>
) {
    // The schedule is anchored before the initial delay, so time spent in that delay is not added
    // to the first period.
    var nextTime = (now()?.nanoNow ?: System.nanoTime()) + initialDelayMillis.asDelayedNanos()
    delay(initialDelayMillis)
    val delayNanos = delayMillis.asDelayedNanos()
    while (true) {
        // update nextTime for the next iteration
        nextTime += delayNanos
        // send event to the channel
        channel.send(Unit)
        // now compute how much time had passed
        val currentTime = now()?.nanoNow ?: System.nanoTime()
        val remaining = (nextTime - currentTime).coerceAtLeast(0L)
        // A zero period skips this branch, which also avoids a modulo by zero.
        if (remaining == 0L && delayNanos != 0L) {
            // we are too late to sleep this time
            // find the next delayNanos multiple and sleep this quantized time
            val quantizedDelay = delayNanos - (currentTime - nextTime) % delayNanos
            nextTime = currentTime + quantizedDelay
            delay(quantizedDelay.nanosToDelayMillis())
        } else {
            delay(remaining.nanosToDelayMillis())
        }
    }
}

internal suspend fun fixedDelay(
    delayMillis: Long,
    initialDelayMillis: Long,
    channel: SendChannel<Unit>
) {
    // Similar code to fixedPeriod, but simpler, because it only delays after event sent to channel
    delay(initialDelayMillis)
    while (true) {
        channel.send(Unit)
        // Time spent suspended in send is not counted, so ticks come at least delayMillis apart.
        delay(delayMillis)
    }
}
