package common

import com.garmeza.feature.downloader.DownloadState

/** Told each stage of a download; [error] says what failed when the state is ERROR. */
interface DownloadStateListener {
    fun onStateChanged(state: DownloadState, error: String?)
}
