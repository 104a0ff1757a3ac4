package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import androidx.databinding.BaseObservable
import o.LinkPreview

/**
 * The preview card of a link in a message or in the input bar; taps on it go to the listener.
 */
class UrlPreviewVM(val urlPreview: LinkPreview, val clickListener: URLPreviewClickListener?) : BaseObservable() {

  interface URLPreviewClickListener {
    fun onUrlPreviewClicked(url: String, urlPreview: UrlPreviewVM)

    fun onUrlPreviewDoubleTapped(event: MotionEvent)

    fun onUrlPreviewLongClick(event: MotionEvent)
  }
}
