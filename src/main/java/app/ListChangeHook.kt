package app

import android.os.Looper

/**
 * Run as a bound list reports a change: the list may change only on the main thread, where its
 * adapter's notifications go (as binding-collection-adapter's own list callback requires).
 */
object ListChangeHook {
  @JvmStatic
  fun onListChange() {
    check(Looper.myLooper() == Looper.getMainLooper()) { "You must only modify the ObservableList on the main thread." }
  }
}
