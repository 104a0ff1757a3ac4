package common

import o.DownloadRequest

/** Fetches the file of a [DownloadRequest] and tells the listener how the download goes. */
interface DownloadApi {
    fun download(request: DownloadRequest, listener: DownloadStateListener)
}
