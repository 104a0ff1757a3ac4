/*
 * Runs the wallet-creation step of onboarding: on view creation it logs a landing event, sets
 * labels for the JIT or non-JIT flow and asks the wallet for a credit auto order. A completed
 * order leads to a wallet-details fetch, and both results go to the host activity as a
 * ResultReceived step. An order error hides the progress views and opens a retry sheet, whose
 * retry callback asks the host to restart onboarding. The listener and the argument-backed fields
 * are the only shared state, and applyArguments must run before the view is created or the empty
 * and false defaults are used.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.nonui.AlraLin
import com.alralin.ui.ViewBindingFragment
import shared.FragmentCreatingWalletBinding
import shared.OnboardingAnalytics
import shared.OnboardingArguments.CreateWalletFragmentArguments
import shared.OnboardingStep
import shared.OnboardingStepListener as OnboardingListener
import shared.R
import shared.RetryBottomSheetFactory
import shared.RetryListener
import common.argumentOrDefault

class CreatingWalletFragment : ViewBindingFragment<FragmentCreatingWalletBinding>(), RetryListener {

    private var listener: OnboardingListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreatingWalletBinding =
        FragmentCreatingWalletBinding::inflate

    private var base64Request by argumentOrDefault("base64_request", "")

    private var checksum by argumentOrDefault("checksum", "")

    private var walletDetails by argumentOrDefault<WalletDetails?>("wallet_details", null)
    private var isJit by argumentOrDefault("is_jit", false)

    /**
     * The listener is only set when the host context implements it; otherwise results and restarts
     * are silently dropped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingListener) {
            listener = context
        }
    }

    fun applyArguments(arguments: CreateWalletFragmentArguments) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        walletDetails = arguments.walletDetails
        isJit = arguments.isJit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OnboardingAnalytics.trackWalletLanded(
            authModel = base64Request.asAuthModel(),
            isVersionDialogShown = false
        )
        updateLabels()
        requestAutoOrder()
    }

    /**
     * Only the JIT flow shows the amount view, and the title and loading message change with it.
     */
    private fun updateLabels() {
        if (isJit) {
            binding.titleText.text = getString(R.string.dpay_available_amount)
            binding.amountView.isVisible = true
            binding.messageText.text = getString(R.string.dpay_jit_loading_message)
        } else {
            binding.titleText.text = getString(R.string.dpay_wallet_balance)
            binding.amountView.isVisible = false
            binding.messageText.text = getString(R.string.dpay_non_jit_loading_message)
        }
    }

    /**
     * Loading shows the progress bar and message, Complete hands the PaymentResult on to the
     * details fetch, and Error hides both views before offering a retry; any other response is
     * ignored.
     */
    private fun requestAutoOrder() {
        AlraLin.getWallet().autoOrder(base64Request, checksum, Wallet.ALRALIN, WalletOrderType.CREDIT, object : ResponseListener<PaymentResult> {
            override fun onEvent(response: Response<PaymentResult>) {
                when {
                    response is Response.Complete<*> -> fetchWalletDetailsAndNotify(response.data as PaymentResult)
                    response is Response.Error<*> -> {
                        binding.progressBar.isVisible = false
                        binding.messageText.isVisible = false
                        showRetryBottomSheet()
                    }
                    response == Response.Loading -> {
                        binding.progressBar.isVisible = true
                        binding.messageText.isVisible = true
                    }
                }
            }
        })
    }

    /**
     * A details error still notifies with null details, so the payment result is never lost;
     * Loading and any other responses are ignored here, so the progress views stay as the order
     * call left them.
     */
    private fun fetchWalletDetailsAndNotify(result: PaymentResult) {
        AlraLin.getWallet().fetchWalletDetails(base64Request, checksum, Wallet.ALRALIN, object : ResponseListener<WalletDetails> {
            override fun onEvent(response: Response<WalletDetails>) {
                when {
                    response is Response.Complete<*> -> notifyListener(result, response.data as WalletDetails)
                    response is Response.Error<*> -> notifyListener(result, null)
                }
            }
        })
    }

    private fun notifyListener(result: PaymentResult, details: WalletDetails?) {
        // Carry over the meta map from the wallet details passed in as an argument
        details?.walletMetaMapDetails = walletDetails?.walletMetaMapDetails
        listener?.onOnboardingStep(OnboardingStep.ResultReceived(details, result))
    }

    private fun showRetryBottomSheet() {
        if (hasNoRetrySheetAndActiveHost()) {
            RetryBottomSheetFactory.newInstance(base64Request).show(childFragmentManager, "RetryBottomSheet")
        }
    }

    /**
     * Returns false when the fragment has no activity.
     */
    private fun hasNoRetrySheetAndActiveHost(): Boolean {
        val host = activity ?: return false
        // The tag lookup keeps repeated errors from stacking several sheets, and the host checks
        // avoid showing a dialog on a finishing or destroyed activity.
        return childFragmentManager.findFragmentByTag("RetryBottomSheet") == null &&
                host.isFinishing.not() && host.isDestroyed.not()
    }

    /**
     * Retrying does not re-run the order here; the host restarts the onboarding flow.
     */
    override fun onRetry() {
        listener?.onOnboardingStep(OnboardingStep.Restart)
    }
}
