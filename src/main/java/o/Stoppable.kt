package o

/**
 * A file downloader that can be stopped: download fetches a request's file and reports its states
 * to the updater; cancel stops every download it runs.
 */
interface Stoppable {
    fun download(request: DownloadRequest, updater: StatusUpdater)

    fun cancel()
}
