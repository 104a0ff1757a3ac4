package o

/** What o.PaymentsModule finds for an instrument and action: the instrument the action ended on. */
class InstrumentResult<T>(private val instrument: T) {
    fun instrument(): T = instrument
}
