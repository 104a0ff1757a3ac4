/*
 * When invoked, sends the bridge's current result callback the stored request code, 0 and a built
 * default intent; does nothing if no callback is set.
 */
package o

import android.content.Intent

internal class CancelPaymentCallback(private val requestCode: Int) : () -> Unit {
    public override fun invoke() {
        invokeBody()
    }
    private fun invokeBody() {
        val listener: Listener? = ReactBridge.resultCallback
        if (listener != null) {
            val value: Int = this.requestCode
            val result: Intent = ResultFactory.buildIntent(null, 1)
            listener(value, 0, result)
        }
    }
}
