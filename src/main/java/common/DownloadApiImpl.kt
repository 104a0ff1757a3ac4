package common

import com.garmeza.feature.downloader.DownloadState
import o.DownloadRequest
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads over HTTP: the request's URL is fetched on OkHttp's threads and saved under the app's
 * files directory as `<folder>/<id>`, written to a temporary file first so that a broken download
 * leaves no half file under the final name. START goes out when the download begins, then
 * COMPLETE or ERROR.
 */
class DownloadApiImpl(private val client: OkHttpClient = OkHttpClient()) : DownloadApi {

    override fun download(request: DownloadRequest, listener: DownloadStateListener) {
        val target = File(File(request.context.filesDir, request.folder), request.id)
        listener.onStateChanged(DownloadState.START, null)
        client.newCall(Request.Builder().url(request.url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onStateChanged(DownloadState.ERROR, e.message ?: e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) {
                        listener.onStateChanged(DownloadState.ERROR, "HTTP ${it.code}")
                        return
                    }
                    try {
                        target.parentFile?.mkdirs()
                        val partial = File(target.path + ".part")
                        partial.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                        if (!partial.renameTo(target)) {
                            throw IOException("Can't save ${target.path}")
                        }
                    } catch (e: IOException) {
                        listener.onStateChanged(DownloadState.ERROR, e.message ?: e.toString())
                        return
                    }
                    listener.onStateChanged(DownloadState.COMPLETE, null)
                }
            }
        })
    }
}
