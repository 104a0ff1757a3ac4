package o

/**
 * Forwards certificate transparency results to a [TokenCallback].
 */
class CertCallbackAdapter(
    private val callback: TokenCallback,
) : generateTransitionKey {
    override fun `CampaignStorageManager$storage$2`(
        host: String,
        result: indexOfKeyframe,
    ) {
        try {
            when (result) {
                is indexOfKeyframe.valueOf -> {
                    val cert = result.toString()
                    callback.onSuccess(cert)
                }
                else -> {
                    // Other result types - ignore
                }
            }
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}
