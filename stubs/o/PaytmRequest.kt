// Stand-in for the Paytm payments SDK (not served by any registry): the order the SDK's payment
// screen is started with.
package o

class PaytmRequest(
    val orderId: String,
    val merchantId: String,
    val txnToken: String,
    val amount: String,
    val callbackUrl: String
)
