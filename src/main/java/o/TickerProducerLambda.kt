/*
 * Wraps a ticker mode and its delays as a suspend producer block that sends Unit ticks into the
 * scope's channel.
 */
package o

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.TickerMode

internal class TickerProducerLambda(
    private val mode: TickerMode,
    private val delayMillis: Long,
    private val initialDelayMillis: Long
) : suspend (ProducerScope<Unit>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Unit>) {
        // Each mode loops without end until the producer is cancelled.
        when (mode) {
            TickerMode.FIXED_PERIOD -> fixedPeriod(delayMillis, initialDelayMillis, scope.channel)
            TickerMode.FIXED_DELAY -> fixedDelay(delayMillis, initialDelayMillis, scope.channel)
        }
    }
}
