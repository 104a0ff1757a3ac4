package o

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
