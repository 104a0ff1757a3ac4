/*
 * Creates a netbanking order by decoding a base64 request into an auth model and sending its
 * fields to the payment service. The service is resolved lazily on the first call and then reused.
 */
package o

import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input

internal object PaymentOrderFactory {

    /**
     * PaymentServiceLocator is not called until the first createOrder call.
     */
    private val paymentServiceLazy = lazy { PaymentServiceLocator.paymentService() }

    private fun paymentService() = paymentServiceLazy.value

    fun createOrder(
        base64Request: String,
        checksum: String,
        token: String
    ): NetworkResult<CreateNetbankingOrderMutation.CreateNetbankingOrder> {
        // The raw base64Request is also sent unchanged as payload, next to the decoded fields.
        val model = base64Request.asAuthModel()
        // The customer's phone and email may be null and are wrapped as nullable inputs. userName
        // is left absent. A null orderNumber is sent as an empty string.
        return paymentService()
            .createNetbankingOrder(
                Customer(
                    id = model.customer.id,
                    phone = Input.fromNullable(model.customer.phone),
                    email = Input.fromNullable(model.customer.email),
                    userName = Input.absent()
                ),
                orderId = model.orderNumber ?: "",
                token = token,
                amount = model.amount,
                checksum = checksum,
                payload = base64Request,
                postPaymentUrl = PaymentCallbackInput(
                    failureUrl = Input.optional(model.postPaymentUrl?.failure),
                    successUrl = Input.optional(model.postPaymentUrl?.success)
                ), accountKey = model.accountKey,
                merchantKey = model.merchantKey
            )
    }
}
