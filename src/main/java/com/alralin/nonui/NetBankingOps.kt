package com.alralin.nonui

import android.app.Activity
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.AllBanks
import o.NetBankingPayment

/**
 * Entry point for net-banking: the banks to choose from, an order's bank page URL, or the bank
 * page itself opened for a result.
 */
object NetBankingOps {

    fun createOrder(base64Request: String, checksum: String, bankCode: String, listener: ResponseListener<String>) {
        NetBankingPayment.createOrder(base64Request, checksum, bankCode, listener)
    }

    fun getAllBanks(base64Request: String, checksum: String, listener: ResponseListener<AllBanks>) {
        NetBankingPayment.getAllBanks(base64Request, checksum, listener)
    }

    fun payWithBank(activity: Activity, base64Request: String, checksum: String, bankCode: String, requestCode: Int) {
        NetBankingPayment.launch(activity, base64Request, checksum, bankCode, requestCode)
    }
}
