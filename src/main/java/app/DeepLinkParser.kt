package app

/** Reads the app links that attribution payloads carry. */
class DeepLinkParser {
    /** A link a signed-out user may open: sign-in, sign-up and referral links. */
    fun isPreLoginDeepLink(path: String): Boolean = PRE_LOGIN_PATHS.any { path.contains(it, ignoreCase = true) }

    /** An ad set or link naming one game (sport) of the app by its "gameid_" part. */
    fun isGameLink(url: String): Boolean = url.contains("gameid_")

    companion object {
        private val PRE_LOGIN_PATHS = listOf("login", "register", "referral")

        /** The payload's app link: the unified deep link value, else the deep link, else the link; empty when none. */
        @JvmStatic
        fun getDeepLinkUrlFromAppsFlyer(attributionData: Map<String, String>): String =
            attributionData["deep_link_value"] ?: attributionData["af_dp"] ?: attributionData["link"] ?: ""
    }
}
