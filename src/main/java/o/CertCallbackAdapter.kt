/*
 * Forwards only successful certificate transparency verifications to the TokenCallback, as the
 * result's string form, and drops other result kinds silently.
 */
package o

import com.appmattus.certificatetransparency.CTLogger
import com.appmattus.certificatetransparency.VerificationResult

/**
 * Forwards certificate transparency results to a [TokenCallback].
 */
class CertCallbackAdapter(
    private val callback: TokenCallback,
) : CTLogger {
    override fun log(
        host: String,
        result: VerificationResult,
    ) {
        try {
            when (result) {
                is VerificationResult.Success -> {
                    val cert = result.toString()
                    callback.onSuccess(cert)
                }
                else -> {
                    // Other result types - ignore
                }
            }
        } catch (e: Exception) {
            // An exception from the string conversion or from onSuccess goes to onError instead of
            // propagating.
            callback.onError(e)
        }
    }
}
