package o

import com.garmeza.feature.downloader.DownloadState

/**
 * Receives the states of one download (start, progress with the percentage as message,
 * complete, error with its message, cancel).
 */
interface StatusUpdater {
    fun update(state: DownloadState, message: String? = null)
}
