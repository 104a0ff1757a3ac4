package o

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.alneren.video.base.VideoSource
import core.PlayerManager as PlayerDependencies
import com.alneren.video.players.alneren.network.cache.CacheCleanWorker
import java.io.File
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Caches media sources for the video player.
 * [cacheSources] pre-caches a playlist of [VideoSource] items.
 * When a cache size is given, a WorkManager job is scheduled to clean the cache.
 * @param context application base context
 * @param cacheSizeInMb max cache size in MBS
 */
class VideoCacheManager(val context: Context, cacheSizeInMb: Long) {
  /**
   * Example: 200 MB gives 1024 * 200 * 1024 = 209,715,200 bytes for the LRU evictor.
   */
  private val maxCacheBytes =
    (1024L * (cacheSizeInMb)) * 1024L
  private val tag = "VideoCacheManager"

  @get:UnstableApi
  private val cache: SimpleCache by lazy {
    val evictor = LeastRecentlyUsedCacheEvictor(maxCacheBytes)
    val databaseProvider: DatabaseProvider = StandaloneDatabaseProvider(context)
    val cacheFolder= File(context.cacheDir, "VideoCache")
    logEvent(Log.INFO,cacheFolder.path,"")
    SimpleCache(cacheFolder, evictor, databaseProvider)
  }

  @get:UnstableApi
  private val cacheWriteFactory: CacheDataSink.Factory by lazy {
    CacheDataSink.Factory().setCache(cache)
  }

  @get:UnstableApi
  private val fileReadFactory: FileDataSource.Factory by lazy {
    FileDataSource.Factory()
  }

  init {
    // Zero or negative size schedules no cleanup; every construction with a positive size replaces
    // any pending job.
    if (cacheSizeInMb > 0) {
      scheduleCacheClean(1)
      logEvent(Log.INFO,"scheduleCacheCleanWorker","Cache clean scheduled MaxCacheSize$cacheSizeInMb")
    }
  }

  /**
   * Wraps the provided upstream DataSource.Factory with a CacheDataSource.Factory.
   * @param upstreamFactory The upstream DataSource.Factory to be wrapped.
   * @return A CacheDataSource.Factory that caches the data from the upstream DataSource.Factory.
   */
  @UnstableApi
  fun wrapWithCacheDataSource(upstreamFactory: DataSource.Factory): DataSource.Factory {
    return CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(cacheWriteFactory)
            .setCacheReadDataSourceFactory(fileReadFactory)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .setEventListener(object : CacheDataSource.EventListener {
                override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
                    // Logs cachedBytesRead under the cacheSizeBytes label; the total cache size is
                    // not logged.
                    logEvent(Log.INFO,"onCachedBytesRead","cacheSizeBytes $cachedBytesRead")
                }

                override fun onCacheIgnored(reason: Int) {
                    logEvent(Log.INFO,"onCacheIgnored","Reason $reason")
                }
            })
  }

  /**
   * Caches a playlist of [VideoSource] one item at a time.
   * The first item is removed from the list and cached; once done, the rest of the list is cached.
   * If a source can not be cached [VideoSource.allowCaching] the remaining items are not cached.
   * @param sources list of [VideoSource] which need to be cached
   */

  @OptIn(DelicateCoroutinesApi::class)
  @UnstableApi
  fun cacheSources(sources: ArrayList<VideoSource>) {
    if (sources.isNotEmpty()) {
      val source = sources[0]
      // The list is mutated in place, so callers should not reuse it after this call; each
      // recursion sees one item fewer and stops on empty.
      sources.removeAt(0)
      // A source handed to pre-caching is one to cache.
      source.shouldCache = true
      if (source.shouldCache) {
        val dataSpec =
          DataSpec(Uri.parse(source.getValidUrl()))
        val progressListener = CacheProgressListener()
        val cacheDataSourceFactory:DataSource= PlayerDependencies.getInstance().dataSourceProvider().create(
          context, true, PlayerDependencies.getInstance().isLoggingEnabled(), source.requestHeaders
        ).createDataSource()
        // Assumes the provider was asked for a caching source (the true argument); any other
        // DataSource type makes this cast throw.
        val dataSource : CacheDataSource = cacheDataSourceFactory as CacheDataSource
        // Items run one after another: the next call starts only after this write returns, so at
        // most one download runs at a time.
        GlobalScope.launch(Dispatchers.IO) {
          writeCache(dataSpec, progressListener, dataSource)
          cacheSources(sources)
        }
      }
    }
  }

  /**
   *wrapper method for cache writer
   */
  @UnstableApi
  private fun writeCache(
    dataSpec: DataSpec,
    progressListener: CacheWriter.ProgressListener,
    dataSource: CacheDataSource
  ) {
    // Failures are printed and swallowed so one bad source does not stop the rest of the playlist
    // from caching.
    kotlin.runCatching {
      val cacheWriter = CacheWriter(dataSource, dataSpec, null, progressListener)
      cacheWriter.cache()
    }.exceptionOrNull()?.printStackTrace()
  }

  /**
   * Schedules a one-time WorkManager job that clears the video cache after [scheduleDays]
   * @param scheduleDays days until the cache is cleared
   */
  private fun scheduleCacheClean(scheduleDays: Int) {
    val data = Data.Builder()
    // Random id in 0 to 999, so two jobs can share the same id.
    data.putInt("WorkerId", Random().nextInt(1000))
    data.putInt("ScheduleDays", scheduleDays)

    val cacheCleanWorkRequest =
      OneTimeWorkRequestBuilder<CacheCleanWorker>()
        .setInputData(data.build())
        .setInitialDelay(scheduleDays.toLong(), TimeUnit.DAYS)
        .build()
    val operation =
      WorkManager.getInstance(context.applicationContext)
        .enqueueUniqueWork(
          "FCVideoCacheClean",
          ExistingWorkPolicy.REPLACE,
          cacheCleanWorkRequest
        )
    // The listener only shuts down the single-thread executor created for this call.
    val listenerExecutor = Executors.newSingleThreadExecutor()
    operation.result.addListener({ listenerExecutor.shutdown() }, listenerExecutor)
  }

  private fun logEvent(logType: Int, methodName: String, extraString: String) {
    PlayerDependencies.getInstance()
      .logger()
      .log(logType, tag, " methodName-$methodName extraString- $extraString")
  }
}
