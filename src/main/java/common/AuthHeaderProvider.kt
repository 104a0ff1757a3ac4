package common

import shared.Device

/**
 * The headers every REST call carries from the user's stored settings: the session token under
 * the authorization header and the server's last experiment token (null while none is stored).
 */
class AuthHeaderProvider(private val device: Device) {

    /** The authorization header's name and the stored session token ("" when signed out). */
    fun getAuthHeader(): Pair<String, String> {
        return Pair(AUTH_HEADER, device.database.storage.getString(TOKEN_KEY, "") ?: "")
    }

    fun getHeaders(): Map<String, String?> {
        val storage = device.database.storage
        val (name, token) = getAuthHeader()
        return linkedMapOf(
            name to token,
            EXPERIMENT_TOKEN to storage.getString(EXPERIMENT_TOKEN, null)
        )
    }

    companion object {
        const val AUTH_HEADER = "Authorization"
        const val TOKEN_KEY = "access_token"
        const val EXPERIMENT_TOKEN = "experiment-token"
    }
}
