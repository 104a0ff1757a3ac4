package o

/**
 * The VMAX account the ad SDK is started with: account id, app id, app key, environment (key id)
 * and, when known, the user's id.
 */
data class VmaxAccountInfo(
    val accountId: String,
    val appId: String,
    val appKey: String,
    val environment: String,
    val userId: String? = null,
)
