/*
 * A no-argument function that calls ReasonCode.reset() and then opens UpiActions' UPI option list
 * with the captured inputs.
 */
package o

import android.app.Activity

internal class UpiStartAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
) : () -> Unit {
    override fun invoke() {
        ReasonCode.reset()
        UpiActions.openUpiOptionList(activity, requestCode, base64, checkSum)
    }
}
