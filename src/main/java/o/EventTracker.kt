package o

/**
 * The payment SDK's event tracker: each event goes out through the app's event pipeline
 * ([Transport]) with its properties; events tracked before the pipeline starts are dropped.
 */
class EventTracker {
    companion object {
        /**
         * The order properties every payment event starts from, in a new mutable map for the event
         * to add its own keys to (the keys of the SDK's order params: a null order number is dropped
         * when sent).
         */
        fun baseProperties(merchantKey: String, accountKey: String, customerId: String, orderNumber: String?, amount: Double): MutableMap<String, Any?> =
            linkedMapOf("merchantKey" to merchantKey, "accountKey" to accountKey, "userID" to customerId, "merchantOrderId" to orderNumber, "amount" to amount)

        fun track(eventName: String, properties: Map<String, Any?>) {
            Transport.track(eventName, properties, false)
        }
    }
}
