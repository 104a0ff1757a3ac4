package com.app.dream11.pdfviewer

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBinderMapperImpl
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import o.FlowNavigator
import o.PDFViewerPresenter
import o.PdfViewerBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The PDF viewer as a flow state opens it: its url is fetched, and the download's end is reported. */
@RunWith(RobolectricTestRunner::class)
class PdfViewerFragmentTest {

    /** Binds the viewer's layout as a generated binding would: the pages' frame and container. */
    class ViewerBinding(root: View) : PdfViewerBinding(null, root, 0, root.findViewById(R.id.pageContainer), root.findViewById(R.id.pdfView), root.findViewById(R.id.progressBar)) {
        override fun setVariable(variableId: Int, value: Any?) = false
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun executeBindings() {}
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
    }

    @Test
    fun thePdfStateFetchesItsUrlAndReportsOnlyItsOwnDownloadsEnd() {
        DataBinderMapperImpl.BINDERS["layout/pdf_viewer_0"] = java.util.function.BiFunction { _, v -> ViewerBinding(v) }
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val url = "https://example.com/terms.pdf"
        FlowNavigator.navigate(FlowState(FlowStates.PDF_VIEWER).apply {
            putExtra(PDFViewerActivity.Keys.pdfUrl(), url)
            putExtra(PDFViewerActivity.Keys.title(), "Terms")
            putExtra(PDFViewerActivity.Keys.name(), "Terms")
        }, home)
        val viewer = Robolectric.buildActivity(PDFViewerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val downloads = viewer.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(1, shadowOf(downloads).requestCount)
        val request = shadowOf(downloads).getRequest(0)
        assertEquals(url, shadowOf(request).uri.toString())

        val fragment = viewer.supportFragmentManager.findFragmentByTag(FlowStates.PDF_VIEWER.string) as PdfViewerFragment
        val reported = (fragment.getPresenter() as PDFViewerPresenter).statusStream()!!.test()
        shadowOf(request).status = DownloadManager.STATUS_FAILED
        viewer.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 99L))
        viewer.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        shadowOf(Looper.getMainLooper()).idle()

        reported.assertValues(PDFStatus.DOWNLOAD_FAILED)
    }
}
