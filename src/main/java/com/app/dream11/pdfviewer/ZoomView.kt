package com.app.dream11.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.widget.ScrollView

/** The scrolling frame of the PDF's pages; a touch on it gives the device's touch feedback. */
class ZoomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    fun onTouchFeedback(context: Context) {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
