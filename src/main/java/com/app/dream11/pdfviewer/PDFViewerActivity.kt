package com.app.dream11.pdfviewer

import android.os.Bundle
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import shared.FragmentHelper

/** Hosts PdfViewerFragment for the PDF_VIEWER flow state, whose extras (Keys) name the PDF. */
class PDFViewerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setChildsContent(R.layout.activity_pdf_viewer)
        showBackArrow()
    }

    override fun handleFlowState(flowState: FlowState?): Boolean {
        if (flowState?.flowState != FlowStates.PDF_VIEWER) {
            return super.handleFlowState(flowState)
        }
        val fragment = PdfViewerFragment().apply { this.flowState = flowState }
        FragmentHelper(supportFragmentManager, R.id.base_container).put(fragment, flowState.flowState.string)
        return true
    }

    /** The flow state's extras: the PDF's url, the document's title and the screen's name. */
    object Keys {
        @JvmStatic fun pdfUrl() = "pdfUrl"
        @JvmStatic fun title() = "title"
        @JvmStatic fun name() = "name"
    }
}
