// Stand-in for the payment SDK's payment event log, which goes to the SDK maker's analytics service
// (not served). It sends and records nothing.
package core

object EventLogger {
    fun logEvent(base64Request: String, paymentMode: String, status: String, success: String) {
    }
}
