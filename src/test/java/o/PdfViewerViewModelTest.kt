/*
 * Runs the PDF viewer's model against Robolectric's download manager and its real data-binding
 * layout. The model is started, bound to the inflated layout and subscribed to before a download
 * begins. The shadow then marks the download successful, and status checks are made for a foreign
 * id and for the enqueued one. The test reads the loader flag both from the page model and from
 * the bound progress bar, and counts the enqueued requests.
 */
package o

import android.app.DownloadManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.app.dream11Pro.R
import com.app.dream11.pdfviewer.PDFStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The viewer model's downloads: a started one shows the loader (the bound progress bar), and only the watched id's end is reported. */
@RunWith(RobolectricTestRunner::class)
class PdfViewerViewModelTest {
    @Test
    fun aStartedDownloadIsReportedByItsOwnIdsStatusOnly() {
        val context = RuntimeEnvironment.getApplication()
        // Only getString is needed here; getResource throws, so any call to it fails the test.
        val strings = object : ResourceProvider {
            override fun getResource(): setImageResource = throw UnsupportedOperationException()
            override fun getString(resId: Int): String = context.getString(resId)
        }
        val model = PdfViewerViewModel(DownloadPdfFeature(context), strings)
        // After onStart the status subject is non-null, which the !! below relies on.
        model.onStart(null)
        // The viewer's binding shows the model's loader as its progress bar.
        val binding = PdfViewerBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.pdf_viewer, null))
        // Hands the model to the generated binding; executePendingBindings then evaluates the
        // layout expressions, so the bar's visibility follows the loader flag.
        binding.setVariable(63, model)
        binding.executePendingBindings()
        // Before any download the loader is off, so the bar is GONE.
        assertEquals(View.GONE, binding.progressBar.visibility)
        // Subscribing before startDownload lets the test observer record the in-progress status as
        // well as the final one.
        val reported = model.getPdfStatusSubject()!!.test()

        model.startDownload("https://example.com/rules.pdf")
        val downloads = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // getRequest(0) fetches the request the model enqueued, looked up by its id, and marking
        // it successful is what the status check reads.
        shadowOf(downloads.getRequest(0)).status = DownloadManager.STATUS_SUCCESSFUL
        // Id 99 matches no watched download, so this check reports nothing; the check with id 0
        // reports DOWNLOAD_SUCCESS.
        model.checkStatus("https://example.com/rules.pdf", 99L)
        model.checkStatus("https://example.com/rules.pdf", 0L)

        // After success the page model's loader flag is still set, and the rebound bar shows
        // VISIBLE.
        assertTrue((model.getPageVM() as PdfPageViewModel).showDownloadLoader.get())
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        reported.assertValues(PDFStatus.DOWNLOAD_IN_PROGRESS, PDFStatus.DOWNLOAD_SUCCESS)
        // The status checks enqueue nothing new, so the manager holds only the request from
        // startDownload.
        assertEquals(1, downloads.requestCount)
    }
}
