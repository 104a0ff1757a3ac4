/*
 * Builds the linker, charger and unlinker from the same request and checksum, then hands out
 * launchers bound to the linker's and charger's methods. Activity results are passed to both the
 * linker and the charger, so the host need not know which one opened the screen. Wallet details
 * come from the SDK's wallet call rather than from any handler. dispose releases all three
 * handlers.
 */
package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.WalletOps
import o.AmazonPayChargeHandler
import o.AmazonPayWalletLinker
import o.AmazonPayWalletUnlinker
import o.WalletHandler

/**
 * Amazon Pay's steps: linking through its authorization screen (o.AmazonPayWalletLinker, request
 * code 1) and charging through its charge screen (o.AmazonPayChargeHandler, request code 2).
 */
class AmazonPayOperation(
    base64Request: String,
    checksum: String,
    offerTags: ArrayList<String>?,
    walletBalance: Double?
) : WalletOperation, ActivityResultHandler, WalletHandler {

    private val linker = AmazonPayWalletLinker(base64Request, checksum)

    private val charger = AmazonPayChargeHandler(base64Request, checksum, offerTags, walletBalance)

    private val unlinker = AmazonPayWalletUnlinker(base64Request, checksum)

    /**
     * The unlinker has no launcher wrapper; callers get the handler object itself.
     */
    override fun getUnlink(): AmazonPayWalletUnlinker = unlinker

    override fun linkAccountLauncher(): WalletLauncher<WalletDetails> = WalletLauncher(linker::launch)

    override fun chargeLauncher(): WalletLauncher<PaymentResult> = WalletLauncher(charger::charge)

    override fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to both in turn; neither call is skipped based on request code here.
        linker.onActivityResult(requestCode, resultCode, data)
        charger.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Wallet.AMAZONPAY selects which wallet the SDK queries; the request and checksum passed here,
     * not the constructor's, are used.
     */
    override fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        WalletOps.fetchWalletDetails(base64Request, checksum, Wallet.AMAZONPAY, listener)

    override fun dispose() {
        // Releases each handler built at construction; none is recreated afterwards.
        linker.dispose()
        charger.dispose()
        unlinker.dispose()
    }
}
