/*
 * Builds a media3 data source factory that plays video through a disk cache, with one SimpleCache
 * shared by every instance. Reads first try cached files. Misses go upstream over HTTP, using the
 * given user agent, and are written back into the cache.
 */
package o

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

internal class VideoDataSourceFactory(
    @JvmField val context: Context,
    @JvmField val userAgent: String
) {
    /**
     * Lazy, so the cache and factories are built on first access to value.
     */
    @JvmField
    val dataSourceFactory = lazy {
        // The cache is shared by all instances and created on first use.
        val cache = downloadCache ?: synchronized(Companion) {
            val downloadContentDirectory = File(context.cacheDir, "stryly_videos")
            // The check is repeated inside the lock so that two threads that both saw null do not
            // create two SimpleCache instances on the same directory. @Volatile on downloadCache
            // makes the unlocked read see a finished instance.
            downloadCache ?: SimpleCache(
                downloadContentDirectory,
                LeastRecentlyUsedCacheEvictor(DOWNLOAD_CONTENT_DIRECTORY),
                StandaloneDatabaseProvider(context)
            ).also { downloadCache = it }
        }

        val cacheDataSinkFactory = CacheDataSink.Factory().setCache(cache)

        val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory()

        defaultHttpDataSourceFactory.setUserAgent(userAgent)

        val upstreamFactory =
            DefaultDataSource.Factory(context, defaultHttpDataSourceFactory)
        val fileDataSourceFactory = FileDataSource.Factory()

        // FLAG_IGNORE_CACHE_ON_ERROR makes a failed cache read fall back to the upstream source
        // instead of failing playback.
        CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(cacheDataSinkFactory)
            .setCacheReadDataSourceFactory(fileDataSourceFactory)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    companion object {
        @JvmField
        @Volatile
        var downloadCache: SimpleCache? = null
        /**
         * Used as the byte limit of the LRU evictor: 200 × 1024 × 1024 = 209,715,200 bytes, after
         * which the least recently used entries are removed.
         */
        private const val DOWNLOAD_CONTENT_DIRECTORY = 200L * 1024L * 1024L
    }
}
