package o

/**
 * Callback for certificate transparency results and errors.
 */
interface TokenCallback {
    fun onSuccess(certificate: String)
    fun onError(error: Exception)
}
