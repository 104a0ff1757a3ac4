package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails

/**
 * One wallet's calls as o.WalletTransactions dispatches them: a wallet without a call returns null
 * for it, and WalletTransactions then reports it unsupported (FE005).
 */
interface WalletHandler {
    fun getAutoDebit(): AutoDebitAction? = null

    fun getUnlink(): WalletUnlinker? = null

    fun getOtp(): WalletOtpGateway? = null

    fun getVerifyOtpKyc(): WalletOtpValidator? = null

    fun getAutoOrder(): AutoOrderHandler? = null

    fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>)
}
