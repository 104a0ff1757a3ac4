/*
 * One charge spans an activity round trip. charge stores the listener and opens the page. The host
 * must forward its onActivityResult to handleResult, which reports to the stored listener.
 */
package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.Result
import com.alralin.commons.asAuthModel
import com.alralin.commons.fromJson
import com.alralin.commons.wallets.Wallet
import com.alralin.wallets.mobikwik.MobikwikWebViewActivity
import com.google.gson.Gson

/**
 * MobiKwik's charge: its payment page at postRedirectUrlObject (MobikwikWebViewActivity, request
 * code 787) ends with a "result" extra, handed back through handleResult: the payment when the page
 * paid, else the page's error, else an unknown error.
 */
internal class PaymentApiProxy(
    val base64Request: String,
    private val checksum: String,
    private val postRedirectUrlObject: String?,
    private val amount: Double?
) : PaymentHandler {

    private var chargeListener: ResponseListener<PaymentResult>? = null

    override fun charge(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        chargeListener = chargeWalletListener
        chargeWalletListener.onEvent(Response.Loading)
        val url = postRedirectUrlObject
        if (url != null) {
            activity.startActivityForResult(MobikwikWebViewActivity.newIntent(activity, url), 787)
        } else {
            chargeWalletListener.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes return early, so a host may forward every result here.
        if (requestCode != 787) return
        val result = data?.getStringExtra("result")?.fromJson<Result>()
        // The result's generic data is serialized again with Gson and read back as a
        // PaymentResult; when there is no data, paid stays null.
        val paid = result?.data?.let { Gson().run { fromJson(toJson(it), PaymentResult::class.java) } }
        val authModel = base64Request.asAuthModel()
        // Analytics counts the charge as a success only when status is also 1. The amount sent is
        // the auth model's amount less this one, for example 500.0 - 200.0 = 300.0, or the full
        // amount when amount is null.
        WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.MOBIKWIK.name,
            resultCode == Activity.RESULT_OK && paid?.status?.toInt() == 1, null,
            authModel.amount - (amount ?: 0.0))
        chargeListener?.onEvent(
            if (resultCode == Activity.RESULT_OK && paid != null) Response.Complete(paid)
            else Response.Error(result?.error?.let { ErrorResult(it.code, it.description) } ?: ErrorResult.unknown())
        )
    }

    override fun dispose() {}
}
