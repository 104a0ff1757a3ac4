/*
 * Opens PDFViewerActivity the way FlowNavigator does from a home activity, with the url, title and
 * name as flow-state extras, then watches the DownloadManager. The first test checks that one
 * request is queued for the url. It also checks that of two completion broadcasts, only the one
 * with the viewer's own download id reaches the presenter's status stream, as DOWNLOAD_FAILED. The
 * second test pauses and resumes the viewer, which queues a second request, and checks that only
 * the latest request's end is reported, once.
 */
package com.app.dream11.pdfviewer

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBinderMapperImpl
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import o.FlowNavigator
import o.PDFViewerPresenter
import o.PdfViewerBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The PDF viewer as a flow state opens it: its url is fetched, and the download's end is reported. */
@RunWith(RobolectricTestRunner::class)
class PdfViewerFragmentTest {

    @Test
    fun thePdfStateFetchesItsUrlAndReportsOnlyItsOwnDownloadsEnd() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val url = "https://example.com/terms.pdf"
        // The extras are set with PDFViewerActivity.Keys, so the names match those the viewer
        // reads.
        FlowNavigator.navigate(FlowState(FlowStates.PDF_VIEWER).apply {
            putExtra(PDFViewerActivity.Keys.pdfUrl(), url)
            putExtra(PDFViewerActivity.Keys.title(), "Terms")
            putExtra(PDFViewerActivity.Keys.name(), "Terms")
        }, home)
        // navigate starts the viewer as a separate activity. Its intent is replayed into a new
        // controller, and idling runs what creation posted.
        val viewer = Robolectric.buildActivity(PDFViewerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val downloads = viewer.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(1, shadowOf(downloads).requestCount)
        val request = shadowOf(downloads).getRequest(0)
        assertEquals(url, shadowOf(request).uri.toString())

        val fragment = viewer.supportFragmentManager.findFragmentByTag(FlowStates.PDF_VIEWER.string) as PdfViewerFragment
        // The viewer's generated binding holds the pages' frame; no model is bound, so its loader stays hidden.
        val binding = fragment.getRootBinding() as PdfViewerBindingImpl
        assertEquals(R.id.recycler_view, binding.pdfView.id)
        assertEquals(View.GONE, binding.progressBar.visibility)
        // test() subscribes before the broadcasts, so only statuses from here on are captured.
        val reported = (fragment.getPresenter() as PDFViewerPresenter).statusStream()!!.test()
        // The request is marked failed in the shadow, so reading the download's status after
        // completion gives STATUS_FAILED.
        shadowOf(request).status = DownloadManager.STATUS_FAILED
        viewer.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 99L))
        // Id 99 matches none of this viewer's requests. Id 0 is the viewer's own, the only request
        // it queued.
        viewer.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        shadowOf(Looper.getMainLooper()).idle()

        // A single value shows that the broadcast for id 99 added nothing.
        reported.assertValues(PDFStatus.DOWNLOAD_FAILED)
        // The failed download's message is shown, and the document's name stands in the toolbar.
        assertEquals("Terms", viewer.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertTrue(texts(viewer.window.decorView).contains(viewer.getString(2131886759)))
    }

    @Test
    fun aViewerResumedAgainReportsItsDownloadsEndOnce() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        FlowNavigator.navigate(FlowState(FlowStates.PDF_VIEWER).apply {
            putExtra(PDFViewerActivity.Keys.pdfUrl(), "https://example.com/rules.pdf")
            putExtra(PDFViewerActivity.Keys.title(), "Rules")
            putExtra(PDFViewerActivity.Keys.name(), "Rules")
        }, home)
        val controller = Robolectric.buildActivity(PDFViewerActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        // The second resume on the same viewer queues another request.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val viewer = controller.get()

        // Each resume fetches the PDF that is not kept yet; the last fetch is the one watched.
        val downloads = viewer.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(2, shadowOf(downloads).requestCount)
        val fragment = viewer.supportFragmentManager.findFragmentByTag(FlowStates.PDF_VIEWER.string) as PdfViewerFragment
        val reported = (fragment.getPresenter() as PDFViewerPresenter).statusStream()!!.test()
        // The watched request is the second, id 1. Marking it failed and broadcasting its id must
        // give one status, not one per resume.
        shadowOf(shadowOf(downloads).getRequest(1)).status = DownloadManager.STATUS_FAILED
        viewer.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L))
        shadowOf(Looper.getMainLooper()).idle()

        reported.assertValues(PDFStatus.DOWNLOAD_FAILED)
    }

    /**
     * Collects TextView texts depth-first under a view, so the failure message is found wherever
     * it is shown.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
