/*
 * Turns the base64 request into an auth model with asAuthModel, then sends one GraphQL mutation
 * built from that model, the bank code and the checksum, and returns the mutation's Observable.
 */
package o

import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import io.reactivex.Observable

/**
 * Creates a net-banking order for the decoded request and the chosen bank; the order carries the
 * bank page's URL.
 */
object NetbankingOrder {

    @JvmStatic
    fun createOrder(base64Request: String, checksum: String, bankCode: String): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder> {
        val authModel = base64Request.asAuthModel()
        // Phone, email and meta go in as optional inputs, and a missing order number is sent as an
        // empty string. The failure and success URLs use Input.fromNullable, so they stay absent
        // when null, including when postPaymentUrl itself is null. The raw base64 request is sent
        // as well.
        return GraphQlClient.graphQlInterface().createNetbankingOrder(
            customer = Customer(authModel.customer.id, Input.optional(authModel.customer.phone), Input.optional(authModel.customer.email), Input.optional(authModel.customer.meta)),
            orderNumber = authModel.orderNumber ?: "",
            bankCode = bankCode,
            amount = authModel.amount,
            checksum = checksum,
            base64Request = base64Request,
            postPaymentUrl = PaymentCallbackInput(Input.fromNullable(authModel.postPaymentUrl?.failure), Input.fromNullable(authModel.postPaymentUrl?.success)),
            accountKey = authModel.accountKey,
            merchantKey = authModel.merchantKey
        )
    }
}
