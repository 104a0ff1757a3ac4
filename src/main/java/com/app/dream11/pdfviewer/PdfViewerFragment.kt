/*
 * Shows a PDF in a fragment by rendering each page to a bitmap and stacking the bitmaps as image
 * views. onCreate reads the URL and titles from flowState and registers a receiver for
 * download-manager broadcasts. On each resume, once the presenter reports permission, it either
 * renders the file the presenter already holds or subscribes to the download ids and statuses and
 * asks the presenter to download. Pause clears those subscriptions, and destroy unregisters and
 * disposes the receiver.
 */
package com.app.dream11.pdfviewer

import android.app.DownloadManager
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.dream11.R
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.pdfviewer.pdfdownload.PdfDownloadBroadcastReceiver
import io.reactivex.disposables.CompositeDisposable
import o.AppInjector
import o.BasePresenter
import o.BaseView
import o.PDFViewerPresenter
import o.PdfFile
import o.PdfViewerBinding

class PdfViewerFragment : BaseFragmentMVP<BaseView>() {

  /**
   * Registered in onCreate; its download ids feed observeDownloads, and onDestroy unregisters and
   * disposes it.
   */
  private val downloadReceiver = PdfDownloadBroadcastReceiver()
  // The download streams' subscriptions of this resume; a pause drops them, and the next resume
  // subscribes again.
  private val subscriptions = CompositeDisposable()
  private val presenter by lazy { AppInjector.get().pdfViewerPresenter() }
  /**
   * Set in onCreate from flowState, and every later presenter call keys on it.
   */
  private lateinit var pdfUrl: String
  private var title: String? = null

  private lateinit var binding: PdfViewerBinding

  override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without flowState there is no PDF to show, so it throws rather than leave pdfUrl
    // uninitialized.
    flowState?.let {
      pdfUrl = it.getString(PDFViewerActivity.Keys.pdfUrl())
      title = it.getString(PDFViewerActivity.Keys.title())
      setTitle(it.getString(PDFViewerActivity.Keys.name()))
    } ?: throw IllegalStateException("FlowState cannot be null")

    context?.let {
      val downloadReceiverFilter = IntentFilter()
      downloadReceiverFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
      downloadReceiverFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)

      // register download complete and notification click receiver
      it.registerReceiver(downloadReceiver, downloadReceiverFilter)
    }

    setHasOptionsMenu(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding = rootBinding as PdfViewerBinding
    // onTouchFeedback returns false, so the touch is not consumed and pdfView still handles it
    // after the feedback.
    binding.pdfView.setOnTouchListener { _, _ -> onTouchFeedback() }
  }

  private fun onTouchFeedback(): Boolean {
    binding.pdfView.onTouchFeedback(requireContext())
    return false
  }

  override fun onPageVMUpdate(pageModel: BaseView?) {
  }

  override fun onResume() {
    super.onResume()

    presenter.permissionGranted().subscribe { hasPermission ->
      if (hasPermission) {
        val pdfFile = presenter.loadFile(pdfUrl)
        // A non-null file from showMessage means the PDF is already local and renders at once;
        // otherwise both observers subscribe before downloadPdf starts, so they are in place for
        // what the download emits.
        if (pdfFile?.showMessage() != null) {
          renderPdf(pdfFile)
        } else {
          observeDownloads()
          observeDownloadStatus()
          presenter.downloadPdf(pdfUrl)
        }
      }
    }
  }

  override fun onPause() {
    // clear, unlike dispose, leaves the composite usable, so the next onResume can add new
    // subscriptions.
    subscriptions.clear()
    super.onPause()
  }

  /**
   * Passes every completed download id to the presenter.
   */
  private fun observeDownloads() {
    downloadReceiver.downloadIds().subscribe {
      presenter.trackDownload(pdfUrl, it)
    }.let(subscriptions::add)
  }

  private fun observeDownloadStatus() {
    presenter.statusStream()?.subscribe {
      when (it) {
        // Success reads the file back through downloadedFile; any other status except failure is
        // ignored.
        PDFStatus.DOWNLOAD_SUCCESS -> renderPdf(presenter.downloadedFile(pdfUrl))
        PDFStatus.DOWNLOAD_FAILED -> showError(view, "", getString(2131886759))
        else -> {
        }
      }
    }?.let(subscriptions::add)
  }

  private fun renderPdf(pdfFile: PdfFile?) {
    presenter.updateTitle(title)
    try {
      // A null pdfFile or file renders nothing and leaves the current pages in place.
      pdfFile?.showMessage()?.let { file ->
        val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY) ?: return@let

        // Once built, the renderer owns the descriptor; if building fails, it is closed here and
        // the rethrow reaches the outer catch.
        val renderer = try {
          PdfRenderer(fileDescriptor)
        } catch (e: Exception) {
          fileDescriptor.close()
          throw e
        }

        try {
          // Old pages are removed so that a second render replaces the pages instead of appending
          // to them.
          binding.pageContainer.removeAllViews()

          for (i in 0 until renderer.pageCount) {
            // PdfRenderer allows one open page at a time, so each page is closed in finally before
            // the next openPage.
            val page = renderer.openPage(i)

            try {
              // The bitmap takes the page size, e.g. a 612 by 792 page gives a 612x792 ARGB bitmap
              // of about 1.9 MB.
              val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
              page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

              val imageView = ImageView(context)
              imageView.setImageBitmap(bitmap)
              imageView.adjustViewBounds = true

              binding.pageContainer.addView(imageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            } finally {
              page.close()
            }
          }
        } finally {
          renderer.close()
        }
      }
    } catch (e: Exception) {
      // Any failure in opening, parsing or rendering ends here with a generic message, and pages
      // added before it stay shown.
      presenter.showMessage(getString(R.string.something_went_wrong))
    }
  }

  override fun onDestroy() {
    // unregisterReceiver throws if the receiver was never registered, e.g. when context was null
    // in onCreate; the catch lets super.onDestroy still run.
    try {
      context?.unregisterReceiver(downloadReceiver)
      downloadReceiver.dispose()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    super.onDestroy()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.pdf_viewer, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.action_share -> {
        presenter.shareFile(pdfUrl)
        presenter.track("share")
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onBackPressed(): Boolean {
    // Back is tracked before the superclass decides whether the press is consumed.
    presenter.track("back")
    return super.onBackPressed()
  }

  override fun getFragmentLayout() = R.layout.pdf_viewer

  companion object {
    private const val FIRST_CODE = 101
    private const val SECOND_CODE = 102
    private const val THIRD_CODE = 103
    // The download manager's statuses of a PDF's download, as the viewer's model reads them.
    val successCode = DownloadManager.STATUS_SUCCESSFUL
    val failedCode = DownloadManager.STATUS_FAILED
    val progressCode = DownloadManager.STATUS_RUNNING
    fun firstCode() = FIRST_CODE
    fun secondCode() = SECOND_CODE
    fun thirdCode() = THIRD_CODE
  }
}
