package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails
import o.AmazonPayWalletLinker

/**
 * Amazon Pay's steps: linking through its authorization screen (o.AmazonPayWalletLinker). Its
 * charge, o.AmazonPayChargeHandler, is not built (see the README), so there is no charge step.
 */
class AmazonPayOperation(
    base64Request: String,
    checksum: String,
    offerTags: ArrayList<String>?,
    walletBalance: Double?
) : WalletOperation, ActivityResultHandler {

    private val linker = AmazonPayWalletLinker(base64Request, checksum)

    override fun linkAccountLauncher(): WalletLauncher<WalletDetails> = WalletLauncher(linker::launch)

    override fun chargeLauncher(): WalletLauncher<PaymentResult>? = null

    override fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        linker.onActivityResult(requestCode, resultCode, data)
    }

    override fun dispose() {
        linker.dispose()
    }
}
