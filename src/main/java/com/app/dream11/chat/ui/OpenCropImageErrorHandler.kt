/*
 * Error callback for the crop image flow; it ignores every error.
 */
package com.app.dream11.chat.ui

object OpenCropImageErrorHandler : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    //no-op
  }
}
