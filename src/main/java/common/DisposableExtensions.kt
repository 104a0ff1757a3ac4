package common

import io.reactivex.disposables.Disposable

/** Disposes a subscription that may already be disposed; a failure while disposing is logged. */
fun Disposable.disposeSafely() {
    try {
        if (!isDisposed) dispose()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
