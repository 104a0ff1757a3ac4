package o

import android.content.Intent

/** Where a payment's result goes (o.ReactBridge.resultCallback): request code, result code and result. */
typealias Listener = (Int, Int, Intent) -> Unit
