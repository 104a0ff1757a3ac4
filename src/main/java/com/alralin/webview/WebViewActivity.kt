/*
 * Shows any page in the base WebView screen under a toolbar title chosen by the caller. newIntent
 * packs the title and the address as extras, which are read lazily. The address is loaded right
 * after the base onCreate. There is no Chrome client, so the WebViewClient drives the indicator:
 * showProgress when a page starts and hideProgress when it finishes.
 */
package com.alralin.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewActivity : BaseWebViewActivity() {

    companion object {

        fun newIntent(context: Context,
                      title: String,
                      url: String
        ): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            return intent
        }
    }

    /**
     * A missing extra gives an empty title here, and an empty address below.
     */
    private val pageTitle: String by lazy { intent.extras?.getString("title") ?: "" }

    private val pageUrl: String by lazy { intent.extras?.getString("url") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.loadUrl(pageUrl)
    }

    override fun getToolbarTitle(): String = pageTitle

    override fun createWebViewClient(): WebViewClient {
        return WebClient()
    }

    /**
     * The payment screens return false here; this screen returns true.
     */
    override fun shouldRequestFocus() = true

    override fun createChromeClient(): WebChromeClient? = null

    private inner class WebClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            showProgress()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            hideProgress()
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Every link followed in the page loads in this same WebView.
            return false
        }
    }
}
