package com.alralin.netbanking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.alralin.commons.ErrorResult
import com.alralin.commons.finishWithErrorResult

/**
 * Hosts the bank's net banking page for one order; leaving it by the back or close controls
 * returns a user-cancelled result to the caller of startActivityForResult.
 */
class NetBankingWebViewActivity : AppCompatActivity() {
    private var isChecked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this))
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, base64Request: String, checksum: String, bankCode: String): Intent =
            Intent(context, NetBankingWebViewActivity::class.java)
                .putExtra("base64_request", base64Request)
                .putExtra("checksum", checksum)
                .putExtra("bank_code", bankCode)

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
