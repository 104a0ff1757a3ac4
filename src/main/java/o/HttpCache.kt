/*
 * Memoizes HttpCache objects by a key derived from size and folder, and each one lazily opens an
 * OkHttp Cache under the application cache directory.
 */
package o

import java.io.File

import okhttp3.Cache

class HttpCache private constructor(
    private val maxSize: Long,
    private val folder: String,
) {
    private val markerLazy = lazy { ConstructorMarker(this) }

    private val cacheLazy = lazy {
        // Reads NetworkModule.application, so NetworkModule.init must run before cache() is first
        // called.
        val parentFile = File(NetworkModule.application.cacheDir, folder)
        Cache(parentFile, maxSize)
    }

    fun cache() = cacheLazy.value

    companion object {

        private val cacheMapLazy = lazy { HashMap<Int, HttpCache>() }

        private fun cachedTypes() = cacheMapLazy.value

        fun create(
            maxSize: Long,
            cacheFolder: String,
        ): HttpCache {
            val hashCode = maxSize.hashCode() + cacheFolder.hashCode()
            val types = cachedTypes()
            // Locking the map makes concurrent creates for one key share a single instance.
            return synchronized(types) {
                types[hashCode] ?: HttpCache(maxSize, cacheFolder).also {
                    types[hashCode] = it
                }
            }
        }
    }
}
