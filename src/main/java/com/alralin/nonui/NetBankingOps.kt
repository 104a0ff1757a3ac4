package com.alralin.nonui

import android.app.Activity
import com.alralin.commons.ResponseListener
import o.NetBankingPayment

/**
 * Entry point for net-banking: an order's bank page URL, or the bank page itself opened for a
 * result.
 */
object NetBankingOps {

    fun createOrder(base64Request: String, checksum: String, bankCode: String, listener: ResponseListener<String>) {
        NetBankingPayment.createOrder(base64Request, checksum, bankCode, listener)
    }

    fun payWithBank(activity: Activity, base64Request: String, checksum: String, bankCode: String, requestCode: Int) {
        NetBankingPayment.launch(activity, base64Request, checksum, bankCode, requestCode)
    }
}
