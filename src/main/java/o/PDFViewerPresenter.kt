package o

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.model.NewEvents
import com.app.dream11.pdfviewer.PDFStatus
import com.app.dream11.pdfviewer.PdfViewerFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The PDF viewer's presenter: a PDF is kept in the app's cache under its url; one not kept yet is
 * fetched by the download manager (DownloadPdfFeature), whose finished download reports success or
 * failure on the status stream. The kept file can be shared under the document's title.
 */
class PDFViewerPresenter(private val context: Context, private val downloads: DownloadPdfFeature) : BaseViewModel<BaseView>() {
    private val status = PublishSubject.create<PDFStatus>()
    private var title: String? = null

    override fun initializeVM(): BaseView = object : BaseView {}

    fun permissionGranted(): Observable<Boolean> = downloads.requestPermission().map { it == PermissionEnum.SUCCESS }

    /** The kept copy of the url's PDF; its file is null while none is kept. */
    fun loadFile(url: String): PdfFile? = PdfFile(downloads.getPdfActivity(url)?.resolve())

    fun downloadedFile(url: String): PdfFile? = loadFile(url)

    fun downloadPdf(url: String) {
        downloads.watch(url, downloads.enqueue(url))
        status.onNext(PDFStatus.DOWNLOAD_IN_PROGRESS)
    }

    /** A finished download of another url is not this screen's. */
    fun trackDownload(url: String, downloadId: Long) {
        if (downloads.getDownloadId(url) != downloadId) {
            return
        }
        status.onNext(
            when (downloads.getStatus(downloadId)) {
                PdfViewerFragment.successCode -> PDFStatus.DOWNLOAD_SUCCESS
                PdfViewerFragment.failedCode -> PDFStatus.DOWNLOAD_FAILED
                else -> PDFStatus.DOWNLOAD_IN_PROGRESS
            }
        )
    }

    fun statusStream(): Observable<PDFStatus>? = status

    /** The document's title names its share. */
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
        downloads.trackEvent(NewEvents("PDFViewInteracted").addProperty("selection", selection))
    }
}
