package o

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

/**
 * Pays with a wallet from an activity and reports the outcome to the listener; dispose stops any
 * work still under way.
 */
interface PaymentProcessor {
    fun pay(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>)

    fun dispose()
}
