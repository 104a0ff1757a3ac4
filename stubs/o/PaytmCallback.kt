// Stand-in for the Paytm payments SDK (not served by any registry): how its payment screen reports
// back.
package o

import android.os.Bundle

interface PaytmCallback {
    fun onTransactionResponse(bundle: Bundle)

    fun onNetworkUnavailable()

    fun onClientError(inErrorMessage: String)

    fun onUiError(inErrorMessage: String)

    fun onPageLoadError(i: Int, inErrorMessage: String, inFailingUrl: String)

    fun onUserCancelled()

    fun onTransactionCancel(s: String, bundle: Bundle)
}
