/*
 * Supplies the PaymentService from GraphQlClient, serving as BnplClient's lazy initializer.
 */
package o

import payment.PaymentService

internal object BnplClientProvider : () -> PaymentService {
    override fun invoke(): PaymentService {
        return GraphQlClient
                .graphQlInterface()
    }
}
