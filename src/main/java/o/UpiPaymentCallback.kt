/*
 * Reports the outcome of a UPI pay lookup to the bridge's result callback at most once per invoke,
 * and only if a callback is set. The lookup chooses between an error intent built from the
 * instrument's error code and message, a success intent sent with -1, and a default intent. The
 * nullable Unit tracks whether the listener ran, so the default is sent only when nothing else
 * was.
 */
package o

import android.content.Intent
import com.alralin.commons.ErrorResult

internal class UpiPaymentCallback(
    private val builder: PaymentsModule,
    private val requestCode: Int
) : () -> Unit {
    public override fun invoke() {
        invokeBody()
    }
    private fun invokeBody() {
        val instrumentResult: InstrumentResult<Payments.Instrument>? =
            PaymentsModule.findInstrument(payInstrument = Payments.Instrument.UPI, instrumentAction = Payments.InstrumentAction.PAY)
        if (instrumentResult != null) {
            val requestCode: Int = this.requestCode
            // Becomes non-null only when the listener is called; a missing listener, or a valid
            // instrument with no error, leaves it null.
            val delivered: Unit? = if (ResultFactory.isValid<Payments.Instrument>(instrumentResult.instrument())) {
                val attribute: ErrorAttribute? = instrumentResult.instrument().error()
                if (attribute != null) {
                    val listener: Listener? = ReactBridge.resultCallback
                    if (listener != null) {
                        val result: Intent = ResultFactory.errorIntent(ErrorResult(attribute.code(), attribute.message()))
                        listener(requestCode, 0, result)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                // A failed validity check is the success path here, and it is the only case that
                // passes -1.
                val listener: Listener? = ReactBridge.resultCallback
                if (listener != null) {
                    val result: Intent = ResultFactory.successIntent(true)
                    listener(requestCode, -1, result)
                } else {
                    null
                }
            }
            // Example: for request code 3, if the lookup returns null or nothing was sent, the
            // listener later receives (3, 0, default intent).
            if (delivered != null) {
                return
            }
        }
        // Nothing was delivered above, so report the default result.
        val listener: Listener? = ReactBridge.resultCallback
        if (listener != null) {
            val code: Int = this.requestCode
            val result: Intent = ResultFactory.buildIntent(null, 1)
            listener(code, 0, result)
        }
    }
}
