package o

import java.io.File
import okhttp3.Cache

/** The HTTP cache of the plugger's client: 10 MB in the app's cache folder; none before the app exists. */
object CacheProvider {

    private const val CACHE_SIZE = 10L * 1024 * 1024

    @JvmStatic
    fun cache(): Cache? {
        val application = ApplicationHolder.application() ?: return null
        return Cache(File(application.cacheDir, "plugger_http_cache"), CACHE_SIZE)
    }
}
