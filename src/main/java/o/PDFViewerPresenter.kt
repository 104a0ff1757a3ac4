package o

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.app.dream11.model.NewEvents
import com.app.dream11.pdfviewer.PDFStatus
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File

/**
 * The PDF viewer's presenter: a PDF is kept in the app's cache under its url; one not kept yet is
 * fetched by the download manager, whose finished download reports success or failure on the
 * status stream. The kept file can be shared under the document's title.
 */
class PDFViewerPresenter(private val context: Context) : BaseViewModel<BaseView>() {
    private val downloads = HashMap<String, Long>()
    private val status = PublishSubject.create<PDFStatus>()
    private var title: String? = null

    override fun initializeVM(): BaseView = object : BaseView {}

    /** Writing the download needs the storage permission only before Android 10. */
    fun permissionGranted(): Observable<Boolean> = Observable.fromCallable {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /** The kept copy of the url's PDF; its file is null while none is kept. */
    fun loadFile(url: String): PdfFile? = PdfFile(fileFor(url).takeIf { it.isFile && it.length() > 0 })

    fun downloadedFile(url: String): PdfFile? = loadFile(url)

    fun downloadPdf(url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
            .setDestinationUri(Uri.fromFile(fileFor(url)))
            .setTitle(title)
        downloads[url] = downloadManager().enqueue(request)
        status.onNext(PDFStatus.DOWNLOAD_IN_PROGRESS)
    }

    /** A finished download of another url is not this screen's. */
    fun trackDownload(url: String, downloadId: Long) {
        if (downloads[url] != downloadId) {
            return
        }
        downloadManager().query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            val code = if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) else DownloadManager.STATUS_FAILED
            status.onNext(
                when (code) {
                    DownloadManager.STATUS_SUCCESSFUL -> PDFStatus.DOWNLOAD_SUCCESS
                    DownloadManager.STATUS_FAILED -> PDFStatus.DOWNLOAD_FAILED
                    else -> PDFStatus.DOWNLOAD_IN_PROGRESS
                }
            )
        }
    }

    fun statusStream(): Observable<PDFStatus>? = status

    /** The document's title names its download and its share. */
    fun updateTitle(title: String?) {
        this.title = title
    }

    fun showMessage(message: String) = postError(message)

    /** Shares the kept copy through the app's file provider; with none kept, says the PDF could not be had. */
    fun shareFile(url: String) {
        val file = loadFile(url)?.file
        if (file == null) {
            postError(context.getString(2131886759))
            return
        }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val share = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(share, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun track(selection: String) {
        AnalyticsManager().trackEvent(NewEvents("PDFViewInteracted").addProperty("selection", selection))
    }

    private fun downloadManager(): DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    private fun fileFor(url: String): File = File(context.externalCacheDir ?: context.cacheDir, "pdf_" + url.hashCode() + ".pdf")
}
