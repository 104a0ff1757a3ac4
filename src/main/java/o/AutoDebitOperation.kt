package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

/**
 * A wallet's auto-debit, run once per invoke and reported to the listener; dispose stops a run still
 * under way.
 */
interface AutoDebitOperation : AutoDebitAction {
    operator fun invoke(autoDebitListener: ResponseListener<PaymentResult>)

    /** WalletTransactions runs a wallet's auto-debit through execute. */
    override fun execute(resultListener: ResponseListener<PaymentResult>) = invoke(resultListener)

    override fun dispose()
}
