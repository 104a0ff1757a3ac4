package o

import com.alralin.commons.AuthModel

/** The properties every card-vault event carries: which merchant, account, order and customer. */
interface AnalyticsParams {
    companion object {
        fun trackFetchAcsUrlSuccess(authModel: AuthModel): Map<String, Any> = mapOf(
            "merchantKey" to authModel.merchantKey,
            "accountKey" to authModel.accountKey,
            "orderId" to authModel.orderNumber.orEmpty(),
            "customerId" to authModel.customer.id,
            "amount" to authModel.amount
        )

        /** The same properties in a map of its own, for a card event to add its keys to. */
        fun baseParams(authModel: AuthModel): HashMap<String, Any> = HashMap(trackFetchAcsUrlSuccess(authModel))
    }
}
