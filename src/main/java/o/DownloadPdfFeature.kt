package o

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.model.NewEvents
import io.reactivex.Observable
import java.io.File

/**
 * The PDF viewer's downloads: each url's PDF is fetched by the download manager into the app's
 * cache, and the download id of each url is kept so its end can be told apart from others.
 */
class DownloadPdfFeature(private val context: Context) {
    private val downloadIds = HashMap<String, Long>()

    /** Writing the download needs the storage permission only before Android 10. */
    fun requestPermission(): Observable<PermissionEnum> = Observable.fromCallable {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) PermissionEnum.SUCCESS else PermissionEnum.DENIED
    }

    fun getPdfActivity(url: String): PdfRequest? = if (url.isEmpty()) null else PdfRequest(url, fileFor(url))

    fun isDownloaded(request: PdfRequest): Boolean = request.resolve() != null

    fun enqueue(url: String): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .setDestinationUri(Uri.fromFile(fileFor(url)))
        return downloadManager().enqueue(request)
    }

    fun watch(url: String, downloadId: Long) {
        downloadIds[url] = downloadId
    }

    fun getDownloadId(url: String): Long? = downloadIds[url]

    /** The download manager's status of the download; a download it no longer knows has failed. */
    fun getStatus(downloadId: Long): Int =
        downloadManager().query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) else DownloadManager.STATUS_FAILED
        }

    fun trackEvent(event: NewEvents) {
        AnalyticsManager().trackEvent(event)
    }

    private fun fileFor(url: String): File = File(context.externalCacheDir ?: context.cacheDir, "pdf_" + url.hashCode() + ".pdf")

    private fun downloadManager(): DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
