/*
 * Runs one wallet operation, chosen from intent extras, and turns its responses into the
 * activity's finishing result. newIntent packs the request, checksum, flow, wallet type, charge
 * URL, balance and offer tags as extras, and the lazy properties read them back on first use.
 * onCreate inflates the layout and then builds the operation for the wallet. It starts the
 * link-account or charge launcher with a listener that toggles the progress bar and finishes with
 * a result or an error. Activity results go to the operation when it implements
 * ActivityResultHandler, and the operation is disposed in onDestroy.
 */
package com.alralin.wallets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.wallets.models.WalletFlow
import core.ActivityResultHandler
import core.ActivityWalletBinding
import core.AmazonPayOperation
import core.AlraLinOperation
import core.MobiKwikOperation
import core.PaytmOperation
import core.PhonePeOperation
import core.WalletOperation

class WalletActivity : Activity() {

    /**
     * A missing or non-WalletFlow "flow" extra falls back to WalletFlow.NONE, which
     * startWalletFlow sends to its else branch, so the activity just finishes.
     */
    private val flow: WalletFlow by lazy {
        intent.getSerializableExtra("flow") as? WalletFlow ?: WalletFlow.NONE
    }

    private lateinit var binding: ActivityWalletBinding

    /**
     * A missing request or checksum reads as an empty string rather than null, and the value is
     * passed unchanged to the operation constructor.
     */
    private val base64Request: String by lazy {
        intent.extras?.getString("base64_request") ?: ""
    }

    private val checksum: String by lazy {
        intent.extras?.getString("checksum") ?: ""
    }

    private val offerTags: ArrayList<String>? by lazy {
        intent.extras?.getStringArrayList("offer_tags")
    }

    /**
     * Unlike the other extras, this is a hard cast, so a missing or non-Wallet "wallet_type"
     * throws when startWalletFlow first reads it.
     */
    private val wallet: Wallet by lazy {
        intent.getSerializableExtra("wallet_type") as Wallet
    }

    private val chargeUrl: String? by lazy {
        intent.extras?.getString("url")
    }

    private val walletBalance: Double? by lazy {
        // A missing or null "wallet_balance" extra reads as null, meaning the balance is unknown.
        intent.extras?.get("wallet_balance") as? Double
    }

    /**
     * Set only in startWalletFlow and null when the wallet matches none of the listed types. In
     * that case the launch calls are skipped and the activity finishes without calling the result
     * helpers.
     */
    private var operation: WalletOperation? = null

    companion object {

        fun newIntent(
                context: Context,
                base64Request: String,
                checksum: String,
                flow: WalletFlow,
                wallet: Wallet,
                offerTags: List<String>?,
                chargeUrl: String?,
                walletBalance: Double?
        ): Intent {
            val intent = Intent(context, WalletActivity::class.java)
            intent.putExtra("flow", flow)
            intent.putExtra("base64_request", base64Request)
            intent.putExtra("checksum", checksum)
            intent.putExtra("wallet_type", wallet)
            intent.putExtra("url", chargeUrl)
            intent.putExtra("wallet_balance", walletBalance)
            // putStringArrayListExtra needs an ArrayList, so any other List is copied into one,
            // and null stays null for offerTags to read back.
            intent.putStringArrayListExtra("offer_tags", if (offerTags != null) ArrayList(offerTags) else null)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before startWalletFlow runs, because the listeners' showProgress
        // and hideProgress calls use it.
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        startWalletFlow()
    }

    private fun startWalletFlow(){
        // The second argument of the MobiKwik and AlraLin operations is the activity request code
        operation = when (wallet) {
            Wallet.AMAZONPAY -> AmazonPayOperation(base64Request, checksum, offerTags, walletBalance)
            Wallet.PAYTM -> PaytmOperation(base64Request, checksum, offerTags, walletBalance)
            Wallet.MOBIKWIK -> MobiKwikOperation(this, 787, base64Request, checksum,
                    chargeUrl, offerTags, walletBalance)
            Wallet.PHONEPE -> PhonePeOperation(base64Request, checksum, offerTags, walletBalance)
            Wallet.ALRALIN -> AlraLinOperation(this, 1511, base64Request, checksum,
                    offerTags, chargeUrl, walletBalance)
            else -> null
        }

        when (flow) {
            WalletFlow.LINK_ACCOUNT -> {
                // Loading shows the progress bar, while Complete and Error hide it before
                // finishing. Here Complete carries the WalletDetails from linking.
                operation?.linkAccountLauncher()?.launch(this, ResponseListener {
                    when (it) {
                        is Response.Complete -> {
                            hideProgress()
                            finishWithDetails(it.data)
                        }
                        is Response.Loading -> {
                            showProgress()
                        }
                        is Response.Error -> {
                            hideProgress()
                            finishWithError(it.throwable)
                        }
                    }
                })
            }
            WalletFlow.CHARGE -> {
                // Same pattern as linking, but Complete carries a PaymentResult from the charge.
                operation?.chargeLauncher()?.launch(this, ResponseListener {
                    when (it) {
                        is Response.Complete -> {
                            hideProgress()
                            finishWithResult(it.data)
                        }
                        is Response.Loading -> {
                            showProgress()
                        }
                        is Response.Error -> {
                            hideProgress()
                            finishWithThrowable(it.throwable)
                        }
                    }
                })
            }
            else -> {
                finish()
            }
        }
        // Runs whatever the flow, so a wallet with no operation ends the activity even for
        // LINK_ACCOUNT or CHARGE.
        operation ?: finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only operations that implement ActivityResultHandler receive results. They tell their
        // own requests apart by the request codes passed in above, 787 for MobiKwik and 1511 for
        // AlraLin.
        if (operation is ActivityResultHandler) {
            (operation as ActivityResultHandler)
                    .handleActivityResult(this, requestCode, resultCode, data)
        }
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        // INVISIBLE hides the bar but keeps its space in the layout, so the view doesn't shift
        // when progress toggles.
        binding.progressBar.visibility = View.INVISIBLE
    }

    /**
     * finishWithDetails and finishWithResult both go through finishWithCompleteResult and differ
     * only in payload type, while the two error helpers below are identical.
     */
    fun finishWithDetails(data: WalletDetails) {
        finishWithCompleteResult(this, data)
    }

    fun finishWithError(throwable: Throwable) {
        finishWithErrorResult(this, throwable)
    }

    fun finishWithResult(data: PaymentResult) {
        finishWithCompleteResult(this, data)
    }

    fun finishWithThrowable(throwable: Throwable) {
        finishWithErrorResult(this, throwable)
    }

    /**
     * Instead of calling super, back reports a user-cancelled error through finishWithErrorResult,
     * so the caller gets an error result rather than a bare cancel.
     */
    override fun onBackPressed() {
        finishWithErrorResult(this, ErrorResult.userCancelled())
    }

    override fun onDestroy() {
        // Releases the operation, if one was created, whichever path ended the activity.
        operation?.dispose()
        super.onDestroy()
    }
}
