// Stand-in for the payment SDK's transaction log, which goes to the SDK maker's analytics service
// (not served). It sends and records nothing.
package o

object TransactionLogger {
    fun logTransaction(requestStr: String, transactionRefNumber: String?, paymentMode: String, paymentStatus: String) {
    }
}
