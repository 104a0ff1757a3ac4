package o

/** The instruments the app's payments module pays with, and the actions taken on them. */
class Payments {

    /**
     * An instrument: [CARD] or [UPI] as the payment callbacks look one up, or the one an action
     * ended on, which says whether the action failed and with what error (null when none came).
     */
    class Instrument(val name: String, val failed: Boolean = false, private val error: ErrorAttribute? = null) {
        fun error(): ErrorAttribute? = error

        companion object {
            @JvmField
            val CARD = Instrument("CARD")

            @JvmField
            val UPI = Instrument("UPI")
        }
    }

    enum class InstrumentAction {
        PAY
    }
}
