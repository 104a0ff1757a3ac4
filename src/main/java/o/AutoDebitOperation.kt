package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

/**
 * A wallet's auto-debit, run once per invoke and reported to the listener; dispose stops a run still
 * under way.
 */
interface AutoDebitOperation {
    operator fun invoke(autoDebitListener: ResponseListener<PaymentResult>)

    fun dispose()
}
