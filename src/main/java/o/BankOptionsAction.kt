/*
 * Captures order inputs as a no-argument function; invoking it calls ReasonCode.stop(), then
 * NetBanking.createOrder with them.
 */
package o

import com.alralin.commons.ResponseListener

internal class BankOptionsAction(
    private val base64: String,
    private val checkSum: String,
    private val bankOption: String,
    private val listener: ResponseListener<String>
) : () -> Unit {
    override fun invoke() {
        ReasonCode.stop()
        NetBanking.createOrder(base64, checkSum, bankOption, listener)
    }
}
