package common

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import o.Utils

/** Reports a failure of a React module's native work as a non-fatal error (the crash reporter's). */
fun reportError(error: Throwable) {
    Utils.reportNonFatal(error)
}

/** The values as React's map; nested maps and lists become React's maps and arrays. */
fun toWritableMap(values: HashMap<String, Any>): WritableMap = Arguments.makeNativeMap(values)
