/*
 * Runs a UPI collect payment inside a WebView. The intent extras supply the encoded request, the
 * checksum and the VPA. A non-empty VPA starts createOrder, and an empty one just finishes the
 * activity. The operations listener shows or hides progress, finishes with an error on failure,
 * and on a non-empty result records that URL's host and loads the page. The page then reports the
 * outcome through the injected JavaScript interface, which checks the current host against the
 * recorded one before finishing.
 */
package com.alralin.upi

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson
import o.PaymentEvents
import o.UpiCollect as UpiCollectOperations

class UpiWebViewActivity : BaseWebViewActivity() {

    companion object {
        private const val BASE64_REQUEST = "base64_request"
        private const val CHECKSUM = "checksum"
        private const val VPA = "vpa"

        /**
         * The extra keys must match the ones the lazy fields read back.
         */
        fun createIntent(context: Context, base64Request: String, checksum: String, vpa: String): Intent {
            return Intent(context, UpiWebViewActivity::class.java).also {
                it.putExtra(BASE64_REQUEST, base64Request)
                it.putExtra(CHECKSUM, checksum)
                it.putExtra(VPA, vpa)
            }
        }
    }

    /**
     * If the extras or the key are missing, the value becomes an empty string rather than null.
     */
    private val base64Request: String by lazy { intent.extras?.getString(BASE64_REQUEST).orEmpty() }
    private val checksum: String by lazy { intent.extras?.getString(CHECKSUM).orEmpty() }
    private val vpa: String by lazy { intent.extras?.getString(VPA).orEmpty() }
    /** Host of the collect page; once it is loaded, only a page of this host may end the payment. */
    private var trustedHost: String? = null
    /**
     * Created on first access. The listener maps loading, error and complete responses onto the
     * progress UI, an error finish, or a page load.
     */
    private val upiCollectOperations by lazy {
        UpiCollectOperations(object : ResponseListener<String> {
            override fun onEvent(response: Response<String>) {
                when (response) {
                    Response.Loading -> showProgress()
                    is Response.Error -> {
                        hideProgress()
                        handleError(response.throwable)
                    }
                    is Response.Complete<*> -> {
                        hideProgress()
                        val data = response.data
                        // A null or empty result loads nothing and leaves trustedHost null.
                        if (!TextUtils.isEmpty(data as CharSequence?)) {
                            // The host is stored before loading so the JavaScript callback can
                            // compare the page's current host against it.
                            trustedHost = Uri.parse(data as String).host
                            getWebView().loadUrl(data as String)
                        }
                    }
                }
            }
        })
    }

    override fun shouldRequestFocus() = true

    override fun getToolbarTitle(): String = "UPI"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any page loads, so page script can call it by this name from the first
        // page.
        getWebView().addJavascriptInterface(PaymentJsInterface(), "JSInterface")
        startOrFinish()
    }

    private fun startOrFinish() {
        // An empty VPA, including a missing extra, finishes the activity without setting a result
        // here.
        if (!TextUtils.isEmpty(vpa)) {
            collectPayment()
        } else {
            this.finish()
        }
    }

    private fun handlePaymentResult(result: PaymentResult) {
        // A status of 1 counts as success; a null or any other status counts as failed.
        val success = result.status?.toInt() == 1
        // The event gets the request, a fixed flow name, a text label and the same outcome as
        // "true" or "false".
        PaymentEvents.upiPaymentStatus(
            base64Request,
            "UPI_COLLECT",
            if (success) "success" else "failed",
            success.toString()
        )
    }

    override fun createWebViewClient(): WebViewClient = UpiWebViewClient()

    override fun createChromeClient(): WebChromeClient? = null

    /**
     * The outcome comes back through the listener, not as a return value.
     */
    private fun collectPayment() {
        upiCollectOperations.createOrder(base64Request, checksum, vpa)
    }

    fun handleError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    /**
     * Back does not close the activity directly; the dialog comes from the base class.
     */
    override fun onBackPressed() {
        buildBackDialog().show()
    }

    override fun onDestroy() {
        // Disposed before the base teardown.
        upiCollectOperations.dispose()
        super.onDestroy()
    }

    class UpiWebViewClient : WebViewClient() {
        /**
         * Returning false lets the WebView follow every navigation itself, which is why the
         * callback re-checks the host.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false

        // Pages with certificate errors are never loaded
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }

    }

    /**
     * Methods here are invoked by page JavaScript, not on the main thread; on a page of the
     * collect page's host each path ends the activity with either a complete or an error result.
     */
    inner class PaymentJsInterface {
        @JavascriptInterface
        fun onPaymentComplete(response: String?) = this@UpiWebViewActivity.runOnUiThread {
            // While trustedHost is null the check is skipped. Otherwise, calls from a page on
            // another host are ignored and the activity stays open.
            if (trustedHost != null && Uri.parse(getWebView().url.orEmpty()).host != trustedHost) return@runOnUiThread
            try {
                if (response != null) {
                    // Malformed JSON throws here and ends in the unknown error below.
                    val result = Gson().fromJson(response, PaymentResult::class.java)
                    handlePaymentResult(result)
                    // The status event is sent before the activity finishes.
                    this@UpiWebViewActivity.finishWithCompleteResult(result)
                } else {
                    this@UpiWebViewActivity.finishWithErrorResult(
                        ErrorResult.unknown()
                    )
                }
            } catch (e: Exception) {
                // Any exception from parsing, the event or finishing turns into an unknown error
                // result.
                this@UpiWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
            }

        }
    }
}
