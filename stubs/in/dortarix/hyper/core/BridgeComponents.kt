// Stand-in for the payments web SDK's bridge components (context, event tracker, the web view's
// callback channels), which no registry serves. Without the SDK's web view a script or callback
// meant for it is kept in order in the component that received it; tracked events are kept too.
package `in`.dortarix.hyper.core

import android.content.Context

class BridgeComponents(val context: Context) {
    val trackerInterface = TrackerInterface()
    val callbackInvoker = CallbackInvoker()
    var jsCallback: JsCallback? = JsCallback()

    class TrackerInterface {
        val events: MutableList<List<Any?>> = java.util.Collections.synchronizedList(ArrayList())

        fun trackAction(category: String, level: String, label: String, key: String, value: Any?) {
            events.add(listOf(category, level, label, key, value))
        }

        fun trackAndLogException(tag: String, category: String, subcategory: String, label: String, message: String, e: Throwable) {
            DortarixLogger.e(tag, message, e)
            events.add(listOf(category, subcategory, label, message, e))
        }
    }

    class CallbackInvoker {
        val callbacks: MutableList<Pair<String?, String>> = java.util.Collections.synchronizedList(ArrayList())

        fun invokeCallbackInDUIWebview(callback: String?, data: String) {
            callbacks.add(callback to data)
        }
    }

    class JsCallback {
        val scripts: MutableList<String?> = java.util.Collections.synchronizedList(ArrayList())

        fun addJsToWebView(js: String?) {
            scripts.add(js)
        }
    }
}
