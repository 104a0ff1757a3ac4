package com.app.dream11.react

internal object UrlPreviewErrorHandler : (Throwable) -> Unit {
  // Preview failures are ignored.
  override fun invoke(e: Throwable) {}
}
