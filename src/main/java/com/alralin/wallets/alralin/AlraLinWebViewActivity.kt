/*
 * Shows a payment page in the shared base WebView screen and turns the page's own completion call
 * into an activity result. The launch intent carries the page address, which is read lazily once
 * the base onCreate has built the WebView. The page reports back through onPaymentComplete on the
 * object exposed as JSInterface. The activity then finishes with the parsed PaymentResult or with
 * an unknown error.
 */
package com.alralin.wallets.alralin

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

internal class AlraLinWebViewActivity : BaseWebViewActivity() {

    companion object {
        fun newIntent(context: Context, chargeUrl: String): Intent {
            val intent = Intent(context, AlraLinWebViewActivity::class.java)
            intent.putExtra("url", chargeUrl)
            return intent
        }
    }

    /**
     * A missing extra or a missing bundle gives an empty string, which is still passed to loadUrl.
     */
    private val chargeUrl: String by lazy { intent.extras?.getString("url") ?: "" }

    override fun getToolbarTitle(): String = getString(R.string.dpay_payment)

    override fun createWebViewClient(): WebViewClient {
        return PaymentWebViewClient()
    }

    override fun createChromeClient(): WebChromeClient? {
        return ChromeClient()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bridge is added before loadUrl, so the first page loaded can already call
        // JSInterface.onPaymentComplete.
        webView.addJavascriptInterface(JsInterface(), "JSInterface")
        webView.loadUrl(chargeUrl)
    }

    /**
     * This does not call super, so Back only shows the dialog built by the base class.
     */
    override fun onBackPressed() {
        buildBackDialog().show()
    }

    override fun shouldRequestFocus() = false

    inner class ChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Only a report of exactly 100 hides the indicator. Every lower value, including
            // repeated ones, calls showProgress again.
            if (newProgress == 100) {
                hideProgress()
            } else {
                showProgress()
            }
        }
    }

    inner class PaymentWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // UPI payment links are handed to an installed UPI app
            if (url.startsWith("upi://pay?")) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                try {
                    startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    // No UPI app is installed; the link is still not loaded in the WebView.
                }
                // This returns true for every upi link, whether or not an app opened it, so the
                // WebView stays on the current page.
                return true
            }
            return false
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel()
        }
    }

    private inner class JsInterface {

        @Suppress("UNUSED")
        @JavascriptInterface
        fun onPaymentComplete(resultJson: String?) {
            // A JSON parse failure, or an exception thrown while finishing, ends in the same
            // unknown error as a null result.
            try {
                if (resultJson != null) {
                    finishWithCompleteResult(Gson().fromJson(resultJson, PaymentResult::class.java))
                } else {
                    finishWithErrorResult(ErrorResult.unknown())
                }
            } catch (ex: Exception) {
                finishWithErrorResult(ErrorResult.unknown())
            }
        }
    }
}
