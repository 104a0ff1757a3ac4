/*
 * Payment action run by execute, reporting its PaymentResult to the given listener.
 */
package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

interface AutoDebitAction : PaymentAction {

    fun execute(resultListener: ResponseListener<PaymentResult>)
}
