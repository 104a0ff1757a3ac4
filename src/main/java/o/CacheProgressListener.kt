package o

import android.util.Log
import androidx.media3.datasource.cache.CacheWriter
import core.PlayerManager

/**
 * Logs a pre-cache write's progress: bytes cached of the request's length and the percentage
 * (the length is unset, -1, until the server gives it).
 */
class CacheProgressListener : CacheWriter.ProgressListener {
  override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
    val percent = if (requestLength > 0) bytesCached * 100 / requestLength else -1
    PlayerManager.getInstance().logger()
      .log(Log.VERBOSE, "VideoCacheManager", "cached $bytesCached of $requestLength ($percent%)")
  }
}
