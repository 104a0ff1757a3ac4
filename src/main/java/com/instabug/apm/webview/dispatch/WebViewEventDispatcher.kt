/*
 * Fans WebView client events out to every registered WebViewEventListener on a background
 * executor. Callers register listeners in a weakly held synchronized set. Each notify method
 * stamps an EventTimeMetricCapture on the calling thread, then queues a task that locks the set
 * and calls one matching record method on each listener with the original arguments and that
 * capture. Adding or removing a listener takes the same lock as a running fan-out, so registration
 * waits until an in-progress dispatch finishes.
 */
package com.instabug.apm.webview.dispatch

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

internal object WebViewEventDispatcher {
    // Listeners are held weakly so that registering does not keep them alive.
    @JvmStatic
    val listeners =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<WebViewEventListener, Boolean>()))
    /**
     * Resolved through ServiceLocator on the first notify call only, so adding or removing
     * listeners never touches the locator or the executor.
     */
    private val executorLazy =
        lazy { ServiceLocator.getWebViewEventsExecutor() }
    private val executor: Executor by executorLazy

    @JvmStatic
    fun addListener(listener: WebViewEventListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: WebViewEventListener) {
        listeners.remove(listener)
    }

    fun unregisterListener(listener: WebViewEventListener){
        removeListener(listener)
    }

    /**
     * Non-static alias of addListener, with the same duplicate and weak-reference behaviour.
     */
    fun registerListener(listener: WebViewEventListener) {
        addListener(listener)
    }

    @JvmStatic
    fun notifyPageStarted(timestampUs: Long, webView: WebView) {
        // Created before the hand-off, so the capture reflects when the WebView callback fired,
        // not when the executor gets to the queued task.
        val captureTime = EventTimeMetricCapture()
        executor.execute {
            // Iterating a synchronized set is not guarded by the set itself. Holding its monitor
            // keeps addListener and removeListener from changing it mid-iteration, which could
            // otherwise throw ConcurrentModificationException on the executor thread.
            synchronized(listeners) {
                listeners.forEach { it.recordPageEvent(timestampUs, webView, captureTime) }
            }
        }
    }

    @JvmStatic
    fun notifyPageFinished(timestampUs: Long, webView: WebView) {
        // Every listener in one fan-out receives this same capture instance, so all of them see
        // one shared event time.
        val captureTime = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach { it.recordPageEvent2(timestampUs, webView, captureTime) }
            }
        }
    }

    @JvmStatic
    fun notifyUrlLoadStarted(timestampUs: Long, webView: WebView, url: String?) {
        val captureTime = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach {
                    it.recordNavigationUrl(timestampUs, webView, url, captureTime)
                }
            }
        }
    }

    @JvmStatic
    fun notifyUrlLoadFinished(timestampUs: Long, webView: WebView?, url: String?) {
        val captureTime = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach {
                    it.recordLoadError(timestampUs, webView, url, captureTime)
                }
            }
        }
    }

    @JvmStatic
    fun notifyFaviconReceived(timestampUs: Long, webView: WebView?, url: String?, icon: Bitmap?) {
        val captureTime = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach { it.recordFavicon(timestampUs, webView, url, icon, captureTime) }
            }
        }
    }

    @JvmStatic
    fun notifyRequestWithHeaders(
        timestampUs: Long,
        webView: WebView,
        url: String?,
        headers: Map<String, String>?,
    ) {
        val captureTime = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach { it.recordNavigationWithData(timestampUs, webView, url, headers, captureTime) }
            }
        }
    }

    @JvmStatic
    fun notifyResourceData(timestampUs: Long, webView: WebView, url: String?, data: ByteArray?) {
        val captureTime = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach { it.recordResource(timestampUs, webView, url, data, captureTime) }
            }
        }
    }

    @JvmStatic
    fun notifyReceivedError(
        timestampUs: Long,
        webView: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        val captureTime = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach {
                    it.recordReceivedError(timestampUs, webView, request, error, captureTime)
                }
            }
        }
    }

    @JvmStatic
    fun notifyReceivedResponse(
        timestampUs: Long,
        webView: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?,
    ) {
        val captureTime = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach {
                    it.recordHttpResponse(timestampUs, webView, request, response, captureTime)
                }
            }
        }
    }

    @JvmStatic
    fun notifyRequestStatus(
        timestampUs: Long,
        webView: WebView?,
        request: WebResourceRequest?,
        success: Boolean,
    ) {
        // success is forwarded unchanged as the boolean argument of recordGesture.
        val captureTime = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach { it.recordGesture(timestampUs, webView, request, success, captureTime) }
            }
        }
    }

    @JvmStatic
    fun notifyRequestStarted(timestampUs: Long, webView: WebView?, request: WebResourceRequest?) {
        val captureTime = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach {
                    it.recordRequest(timestampUs, webView, request, captureTime)
                }
            }
        }
    }
}
