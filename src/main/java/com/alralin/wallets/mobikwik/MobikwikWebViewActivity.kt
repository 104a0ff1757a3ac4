/*
 * Shows a payment page in the base WebView screen and finishes with the result the page reports
 * through JSInterface. Loading progress appears as a PaymentProcessingDialogFragment added under
 * the tag PPDF. The Chrome client calls showProgress below 100 percent and hideProgress at 100.
 * showProgress adds the dialog only when the tag finds none. hideProgress flushes pending
 * transactions first, so a dialog added moments earlier can be found and dismissed.
 */
package com.alralin.wallets.mobikwik

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentProcessingDialogFragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

internal class MobikwikWebViewActivity : BaseWebViewActivity() {

    companion object {
        fun newIntent(context: Context, chargeUrl: String): Intent {
            val intent = Intent(context, MobikwikWebViewActivity::class.java)
            intent.putExtra("url", chargeUrl)
            return intent
        }
    }

    /**
     * A missing extra gives an empty string, which is still loaded.
     */
    private val chargeUrl: String by lazy { intent.extras?.getString("url") ?: "" }

    // The processing dialog is tracked by its fragment tag so only one is shown
    private fun findProcessingFragment() = supportFragmentManager.findFragmentByTag("PPDF")

    override fun getToolbarTitle(): String = getString(R.string.dpay_payment)

    override fun createWebViewClient(): WebViewClient {
        return WebClient()
    }

    override fun createChromeClient(): WebChromeClient? {
        return ChromeClient()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.addJavascriptInterface(JsInterface(), "JSInterface")
        webView.loadUrl(chargeUrl)
    }

    override fun showProgress() {
        try {
            // The tag lookup keeps repeated progress reports below 100 from stacking dialogs. A
            // finishing or destroyed activity gets no dialog at all.
            if (findProcessingFragment() == null && !isFinishing && !isDestroyed) {
                supportFragmentManager.beginTransaction()
                        .add(PaymentProcessingDialogFragment(), "PPDF")
                        .commitAllowingStateLoss()
            }
        } catch (ex: Exception) {
            // A failure here is only printed, and the page keeps loading without the dialog.
            ex.printStackTrace()
        }
    }

    override fun hideProgress() {
        try {
            if (!supportFragmentManager.isDestroyed && !isFinishing && !isDestroyed) {
                // The add in showProgress is committed asynchronously. Without this flush, a
                // dialog added just before would not be found yet and would stay open.
                supportFragmentManager.executePendingTransactions()
                with(findProcessingFragment()) {
                    if (this != null) {
                        // If anything other than a PaymentProcessingDialogFragment holds the PPDF
                        // tag, this cast throws and the catch below handles it.
                        with(this as PaymentProcessingDialogFragment) {
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onBackPressed() {
        buildBackDialog().show()
    }

    override fun shouldRequestFocus() = false

    inner class ChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if(newProgress == 100) {
                hideProgress()
            } else {
                showProgress()
            }
        }
    }

    inner class WebClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false keeps every link, upi ones included, inside the WebView. The AlraLin
            // screen instead hands upi links to another app.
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
            // A null result, bad JSON or an exception while finishing all end with the same
            // unknown error.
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
