package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletOrderType

/**
 * Places a wallet order of the given type without the user's part, reporting its PaymentResult.
 */
interface AutoOrderHandler {
    fun placeOrder(orderType: WalletOrderType, autoOrderListener: ResponseListener<PaymentResult>)
}
