/*
 * A no-argument function that, when invoked, calls ReasonCode.begin() and then starts CardFacade's
 * card flow with the captured inputs.
 */
package o

import android.app.Activity

internal class CardAddAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
) : () -> Unit {
    override fun invoke() {
        ReasonCode.begin()
        CardFacade.startCardFlow(activity, requestCode, base64, checkSum)
    }
}
