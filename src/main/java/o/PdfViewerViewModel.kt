/*
 * A view model for a PDF screen that hands download work to downloadPdfFeature and toggles the
 * page view model's showDownloadLoader flag. It reports progress through pdfStatusSubject and
 * reports failures through postError with resource strings. The subject exists from construction
 * until onDestroy. Its null-safe calls do nothing after that. startDownload enqueues a download
 * and starts watching it. checkStatus then maps the stored status to a PDFStatus, but only for the
 * id matching the url.
 */
package o

import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.model.NewEvents
import com.app.dream11.pdfviewer.PDFStatus
import com.app.dream11.pdfviewer.PdfViewerFragment
import androidx.databinding.ObservableField
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PdfViewerViewModel(private val downloadPdfFeature: DownloadPdfFeature,
                         private val resourceProvider: ResourceProvider)
    : BaseViewModel<Any>(), androidx.databinding.Observable by androidx.databinding.BaseObservable() {

    private var pdfStatusSubject: PublishSubject<PDFStatus>? = null

    init {
        pdfStatusSubject = PublishSubject.create()
    }

    override fun initializeVM(): Any {
        return createPageVM()
    }

    private var loading: ObservableField<Boolean>? = null

    /**
     * The page's download loader as the viewer's binding shows it (its progress bar); null until
     * the page exists.
     */
    fun getLoading(): ObservableField<Boolean>? {
        // Returns null until pageVM exists, and caches nothing in that case.
        val page = pageVM as PdfPageViewModel? ?: return null
        // The page's field is passed as a dependency so binders are re-notified when it changes.
        // The overridden get reads straight through to that field.
        return loading ?: object : ObservableField<Boolean>(page.showDownloadLoader) {
            override fun get(): Boolean = page.showDownloadLoader.get()
        }.also { loading = it }
    }

    fun getPdfStatusSubject(): PublishSubject<PDFStatus>? {
        return pdfStatusSubject
    }

    fun observeDownloads(): Observable<Boolean> {
        // Each subscriber triggers a new permission request. The emitter is never completed.
        return Observable.create<Boolean> { this.onObserve(it) }
    }

    private fun onObserve(emitter: Emitter<Boolean>) {
        // Either outcome hides the loader. Only SUCCESS emits true. Any other permission value
        // also posts an error and emits false.
        compositeDisposable.add(downloadPdfFeature.requestPermission().subscribe { permissionEnum ->
            val pageVM = pageVM as PdfPageViewModel?
            if (permissionEnum === PermissionEnum.SUCCESS) {
                pageVM?.showDownloadLoader?.set(false)
                emitter.onNext(true)
            } else {
                pageVM?.showDownloadLoader?.set(false)
                postError(resourceProvider.getString(2131886232))
                emitter.onNext(false)
            }
        })
    }

    fun getPdfActivity(url: String): PdfRequest? {
        return downloadPdfFeature.getPdfActivity(url)
    }

    fun downloadPdf(url: String): PdfRequest? {
        (pageVM as PdfPageViewModel?)?.showDownloadLoader?.set(false)
        val request = downloadPdfFeature.getPdfActivity(url)
        // A null request and a request whose resolve() is null both post the same error. The
        // request is still returned either way.
        if(request?.resolve() == null){
            postError(resourceProvider.getString(2131886759))
        }
        return request
    }

    fun checkStatus(url: String, downloadId: Long) {
        val cDownloadId = downloadPdfFeature.getDownloadId(url)
        // Only the id stored for this url is checked. A status matching none of the three codes
        // emits nothing.
        if (cDownloadId != null && cDownloadId == downloadId) {
            val status = downloadPdfFeature.getStatus(downloadId)
            if (status == PdfViewerFragment.successCode) {
                pdfStatusSubject?.onNext(PDFStatus.DOWNLOAD_SUCCESS)
            } else if (status == PdfViewerFragment.failedCode) {
                pdfStatusSubject?.onNext(PDFStatus.DOWNLOAD_FAILED)
            } else if (status == PdfViewerFragment.progressCode) {
                pdfStatusSubject?.onNext(PDFStatus.DOWNLOAD_IN_PROGRESS)
            }
        }
    }

    fun startDownload(url: String) {
        // An empty url is ignored, and no status is emitted.
        if (url.isNotEmpty()) {
            val downloadId = downloadPdfFeature.enqueue(url)
            (pageVM as PdfPageViewModel?)?.showDownloadLoader?.set(true)
            pdfStatusSubject?.onNext(PDFStatus.DOWNLOAD_IN_PROGRESS)
            // The loader and IN_PROGRESS are set before watching starts, so the screen already
            // shows progress when later statuses arrive.
            downloadPdfFeature.watch(url, downloadId)
        }
    }

    fun verifyPdf(pdfUrl: String) {
        val request = getPdfActivity(pdfUrl)
        if (request != null) {
            // Posts an error when there is no request or the file is not downloaded. Success emits
            // nothing.
            if (!downloadPdfFeature.isDownloaded(request)) {
                postError(resourceProvider.getString(2131886759))
            }
        } else {
            postError(resourceProvider.getString(2131886759))
        }
    }

    fun reportError(error: String) {
        postError(error)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscribers are completed first. Nulling the subject then turns any later emits into
        // no-ops.
        pdfStatusSubject?.onComplete()
        pdfStatusSubject = null
    }

    companion object {
        /**
         * Gives a new page view model on each call, and initializeVM relies on this.
         */
        @JvmStatic fun createPageVM(): PdfPageViewModel {
            return PdfPageViewModel()
        }
    }

    fun trackLoaded(source:String?){
        // The event carries a source property, which may be null.
        val event = NewEvents("PDFViewLoaded")
        event.addProperty("source",source)
        downloadPdfFeature.trackEvent(event)
    }

    fun trackInteraction(selection:String){
        val event = NewEvents("PDFViewInteracted")
        event.addProperty("selection",selection)
        downloadPdfFeature.trackEvent(event)
    }
}
