package util

import android.net.Uri

object UrlUtils {
    /**
     * A link that opens a screen of the app rather than a web page: one whose scheme is neither
     * http nor https. A link with no scheme is not a deep link.
     */
    @JvmStatic
    fun isDeepLink(url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        return scheme != "http" && scheme != "https"
    }
}
