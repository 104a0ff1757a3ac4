package com.alralin.netbanking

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
import o.NetBankingPayment

/**
 * Hosts the bank's net banking page for one order: the order made for the chosen bank gives the
 * page's URL, and the page ends the screen through JSInterface.onPaymentComplete with the payment's
 * result. Leaving it by the back or close controls returns a user-cancelled result to the caller of
 * startActivityForResult.
 */
class NetBankingWebViewActivity : BaseWebViewActivity() {
    private var isChecked = false

    private val base64Request: String by lazy { intent.extras?.getString(BASE64_REQUEST).orEmpty() }
    private val checksum: String by lazy { intent.extras?.getString(CHECKSUM).orEmpty() }
    private val bankCode: String by lazy { intent.extras?.getString(BANK_CODE).orEmpty() }

    /** Origin of the order's page; only a page of this origin may end the payment. */
    private var trustedOrigin: String? = null

    private fun originOf(url: String?): String? {
        val uri = Uri.parse(url ?: return null)
        val scheme = uri.scheme ?: return null
        val authority = uri.authority ?: return null
        return "$scheme://$authority".lowercase()
    }

    override fun shouldRequestFocus() = true

    override fun getToolbarTitle(): String = "Net Banking"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the bank page loads, so the page can end the payment.
        getWebView().addJavascriptInterface(PaymentJsInterface(), "JSInterface")
        NetBankingPayment.createOrder(base64Request, checksum, bankCode, object : ResponseListener<String> {
            override fun onEvent(response: Response<String>) {
                when (response) {
                    Response.Loading -> showProgress()
                    is Response.Error -> {
                        hideProgress()
                        finishWithErrorResult(response.throwable)
                    }
                    is Response.Complete -> {
                        hideProgress()
                        // An order without a page can't be paid.
                        if (!TextUtils.isEmpty(response.data)) {
                            trustedOrigin = originOf(response.data)
                            getWebView().loadUrl(response.data)
                        } else {
                            finishWithErrorResult(ErrorResult.unknown())
                        }
                    }
                }
            }
        })
    }

    override fun createWebViewClient(): WebViewClient = NetBankingWebViewClient()

    override fun createChromeClient(): WebChromeClient? = null

    /** Back asks for confirmation instead of silently abandoning the payment. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        buildBackDialog().show()
    }

    class NetBankingWebViewClient : WebViewClient() {
        /** The bank's pages and the redirects back all load inside this WebView. */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false

        // Pages with certificate errors are never loaded
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }
    }

    /** Called by the page's JavaScript: the payment's result, or nothing readable for an error. */
    inner class PaymentJsInterface {
        @JavascriptInterface
        fun onPaymentComplete(response: String?) {
            this@NetBankingWebViewActivity.runOnUiThread {
                val origin = trustedOrigin
                if (origin == null || originOf(getWebView().url) != origin) return@runOnUiThread
                val result = runCatching { Gson().fromJson(response, PaymentResult::class.java) }.getOrNull()
                if (result != null) {
                    this@NetBankingWebViewActivity.finishWithCompleteResult(result)
                } else {
                    this@NetBankingWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
                }
            }
        }
    }

    companion object {
        private const val BASE64_REQUEST = "base64_request"
        private const val CHECKSUM = "checksum"
        private const val BANK_CODE = "bank_code"

        @JvmStatic
        fun createIntent(context: Context, base64Request: String, checksum: String, bankCode: String): Intent =
            Intent(context, NetBankingWebViewActivity::class.java)
                .putExtra(BASE64_REQUEST, base64Request)
                .putExtra(CHECKSUM, checksum)
                .putExtra(BANK_CODE, bankCode)

        @JvmStatic
        fun invoke(activity: NetBankingWebViewActivity) {
            closeWebView(activity)
        }

        @JvmStatic
        fun setChecked(activity: NetBankingWebViewActivity, isChecked: Boolean) {
            activity.isChecked = isChecked
        }

        @JvmStatic
        fun closeWebView(activity: NetBankingWebViewActivity) {
            activity.finishWithErrorResult(ErrorResult.userCancelled())
        }
    }
}
