package o

import com.alralin.commons.ErrorResult

/**
 * The app's payments module: the end of each instrument's last action, as the payment flows record
 * it, for the payment callbacks to report.
 */
class PaymentsModule {

    companion object {
        private val results = HashMap<Pair<String, Payments.InstrumentAction>, InstrumentResult<Payments.Instrument>>()

        /** Records how [instrumentAction] on [instrument] (by its name) ended. */
        @JvmStatic
        fun record(instrumentAction: Payments.InstrumentAction, instrument: Payments.Instrument) {
            synchronized(results) { results[instrument.name to instrumentAction] = InstrumentResult(instrument) }
        }

        /**
         * Records how a payment with [instrument] ended, as its screen finishes: completed when
         * [error] is null, else failed with the error (any but an ErrorResult read as the unknown
         * one, as the screen's result reads it).
         */
        @JvmStatic
        fun recordPayment(instrument: Payments.Instrument, error: Throwable?) {
            val failure = error?.let { it as? ErrorResult ?: ErrorResult.unknown() }
            record(
                Payments.InstrumentAction.PAY,
                Payments.Instrument(instrument.name, failure != null, failure?.let { ErrorAttribute(it.code, it.description) })
            )
        }

        /** The last recorded end of [instrumentAction] on [payInstrument], taken once; null when none. */
        @JvmStatic
        fun findInstrument(
            payInstrument: Payments.Instrument,
            instrumentAction: Payments.InstrumentAction,
            orderId: String? = null,
        ): InstrumentResult<Payments.Instrument>? =
            synchronized(results) { results.remove(payInstrument.name to instrumentAction) }
    }
}
