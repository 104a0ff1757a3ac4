/*
 * Downloads files into app-private storage on the IO dispatcher and reports each step on the main
 * thread. The request-based download keeps an updater and a running flag for each request id.
 * downloadFile streams the bytes, reports percent progress and checks the flag after each read,
 * and cancelIfIncomplete deletes any file that stopped short of 100 percent. A separate URL-only
 * download copies a whole stream into a "media" folder and only signals that it ended.
 */
package o

import android.content.Context
import com.garmeza.feature.downloader.DownloadState
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileDownloader (
    private val maxRetries: Int = 3,
    private val bufferSize: Int = 1024
) : Stoppable {
    /**
     * Keyed by request id, and an entry lasts only while its job runs.
     */
    private val updaters: MutableMap<String, StatusUpdater?> = ConcurrentHashMap()
    /**
     * cancel() clears these flags, and a missing entry also stops the read loop.
     */
    private val active: MutableMap<String, AtomicBoolean> = ConcurrentHashMap()

    /**
     * Switches to the main thread for every update and skips any request whose updater has already
     * been removed.
     */
    private suspend fun notifyState(requestKey: String, state: DownloadState, message: String? = null) {
        withContext(Dispatchers.Main) {
            updaters[requestKey]?.update(state, message)
        }
    }

    override fun download(request: DownloadRequest, updater: StatusUpdater) {
        val requestKey = request.id
        updaters[requestKey] = updater
        active[requestKey] = AtomicBoolean(true)

        updaters[requestKey] ?: return // Exit if there's no updater

        // Each call starts its own scope, so the job outlives its caller and can only be stopped
        // through the active flags.
        CoroutineScope(Dispatchers.IO).launch {
            var attempts = 0
            var completed = false

            // maxRetries counts total attempts: with 3, an exception on the third try sends ERROR
            // with no further pause.
            while (attempts < maxRetries && !completed) {
                try {
                    notifyState(requestKey, DownloadState.START)
                    downloadFile(request)
                    completed = true
                    // cancelIfIncomplete deletes the file after a short or stopped download, so
                    // such a run reports CANCEL and never COMPLETE.
                    if (File(request.context.filesDir, "${request.folder}/${request.id}").exists()) {
                        notifyState(requestKey, DownloadState.COMPLETE)
                    }
                } catch (e: Exception) {
                    attempts++

                    if (attempts >= maxRetries) {
                        // All retries failed
                        notifyState(requestKey, DownloadState.ERROR, e.message)
                    } else {
                        delay(1000) // Wait before next retry
                    }
                }
            }
            updaters.remove(requestKey)
            active.remove(requestKey)
        }
    }

    private suspend fun downloadFile(
        request: DownloadRequest,
    ) {
        var inputStream: BufferedInputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            val url = URL(request.url)
            val urlConnection = url.openConnection()
            urlConnection.connect()
            // URLConnection reports -1 when the length is unknown or too large for an Int.
            val fileLength = urlConnection.contentLength
            val baseDir = request.context.filesDir
            val directory = File(baseDir, request.folder)
            val output = File(directory, request.id)
            // Canonical paths resolve ".." and links, so an id such as "../x" or "." fails here.
            // The exception counts as a failed attempt and is retried.
            if (!isInside(baseDir, directory) || !isInside(directory, output) || output.canonicalPath == directory.canonicalPath) {
                throw SecurityException("Download path is outside the files directory")
            }
            // mkdir creates only one level, so a nested folder whose parent is missing makes the
            // FileOutputStream below throw.
            if(!directory.exists()) directory.mkdir()
            inputStream = BufferedInputStream(url.openStream())
            outputStream = FileOutputStream(output)

            val byteArray = ByteArray(bufferSize)
            var total = 0L
            var progress = 0
            while (true) {
                val readBytes = inputStream.read(byteArray)
                // With no reported length (-1), reaching the end of the stream is the whole file.
                if (readBytes == -1 && fileLength < 0) progress = 100
                // The flag is read only after each read returns, so a cancel takes effect after
                // the current read.
                if (readBytes == -1 || active[request.id]?.get() != true) break

                total += readBytes
                outputStream.write(byteArray, 0, readBytes)

                // Progress is a whole percent of the reported content length, e.g. 512 of 2048
                // bytes gives 25. A zero length throws here and a missing length of -1 reports 0
                // until the end.
                progress = if (fileLength < 0) 0 else ((total * 100) / fileLength).toInt()
                withContext(Dispatchers.Main) {
                    updaters[request.id]?.update(DownloadState.PROGRESS, progress.toString())
                }
            }
            // 2048 of 2048 bytes leaves progress at 100 and keeps the file, while a stopped or
            // short stream removes it.
            cancelIfIncomplete(progress, request)

        } finally {
            outputStream?.close()
            inputStream?.close()
        }
    }

    private suspend fun cancelIfIncomplete(progress: Int, request: DownloadRequest) {
        val requestKey = request.id
        if (progress != 100) {
            val file = File(request.context.filesDir, "${request.folder}/${request.id}")
            if (isInside(request.context.filesDir, file) && file.exists()) file.delete()
            notifyState(requestKey, DownloadState.CANCEL)
        }
    }

    private fun isInside(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        // The separator suffix keeps a sibling such as files/media2 from counting as inside
        // files/media.
        return filePath == basePath || filePath.startsWith(basePath + File.separator)
    }

    /**
     * Flags every download still in progress; entries are removed from the maps when a download ends.
     */
    override fun cancel() {
        // Every entry is flagged, so one call stops every download running on this instance.
        active.forEach { (_, value) ->
            value.set(false)
        }
    }

    /**
     * Downloads [url] into the files directory's "media" folder, named after the address (a failed
     * download leaves no file); the listener hears on the main thread that it ended, whether or not
     * it worked.
     */
    fun download(context: Context, url: String, listener: DownloadListener) {
        CoroutineScope(Dispatchers.IO).launch {
            val directory = File(context.filesDir, "media")
            // The UUID is derived from the URL bytes, so the same URL always maps to the same file
            // and a repeat download overwrites it.
            val output = File(directory, UUID.nameUUIDFromBytes(url.toByteArray()).toString())
            try {
                if (!directory.exists()) directory.mkdirs()
                URL(url).openStream().use { input ->
                    FileOutputStream(output).use { input.copyTo(it, bufferSize) }
                }
            } catch (e: Exception) {
                output.delete()
                e.printStackTrace()
            }
            withContext(Dispatchers.Main) { listener.onComplete() }
        }
    }

    companion object {
        /**
         * Built with the defaults of 3 attempts and a 1024-byte buffer, so its cancel() reaches
         * every download started through it.
         */
        private val instance = FileDownloader()

        /** The downloader the engagement SDK's media preparation (o.MediaDownloadHelper) uses. */
        @JvmStatic
        fun getInstance(): FileDownloader = instance
    }
}
