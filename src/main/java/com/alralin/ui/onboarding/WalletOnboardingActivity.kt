/*
 * Hosts a wallet onboarding flow in a single fragment container and moves between screens as the
 * hosted fragments report OnboardingStep events through onOnboardingStep. The request, checksum
 * and DreamXWalletInfo come from intent extras and are read lazily on first use. Without wallet
 * info, neither the onboarding nor the result screen is shown. A fetched-details step leads either
 * to a details screen or straight to a result screen, depending on the wallet's withJit flag.
 * Completion, failure and cancellation steps finish the activity with a result, and loading steps
 * show or dismiss a bottom sheet tagged with its class name.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ViewBindingActivity
import com.alralin.ui.bottomsheets.LoadingBottomSheet
import com.lib.dreampay.R
import o.ActivityWalletOnboardingBinding
import shared.FragmentFactory
import shared.OnboardingStep
import shared.OnboardingStepListener

class WalletOnboardingActivity : ViewBindingActivity<ActivityWalletOnboardingBinding>(), OnboardingStepListener {

    /**
     * A missing extra becomes an empty string rather than null, so the factory calls always
     * receive non-null request and checksum values.
     */
    private val base64Request by lazy { intent.extras?.getString("base64_request", null).orEmpty() }
    private val checksum by lazy { intent.extras?.getString("checksum", null).orEmpty() }
    /**
     * Null when the extra is absent or is not a DreamXWalletInfo; showOnboardingFragment and
     * showDetails then return without changing the screen.
     */
    private val dreamXWalletInfo by lazy { intent.extras?.getSerializable("dreamx_wallet_info") as? DreamXWalletInfo }

    override val bindingInflater: (LayoutInflater) -> ActivityWalletOnboardingBinding
        get() = ActivityWalletOnboardingBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the container's
        // fragment, and replacing it here would reset the flow.
        if (savedInstanceState == null) {
            showOnboardingFragment()
        }
    }

    private fun showOnboardingFragment() {
        val info = dreamXWalletInfo ?: return
        val fragment = FragmentFactory.createOnboardingFragment(base64Request, checksum, info)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onOnboardingStep(onboardingStep: OnboardingStep) {
        when(onboardingStep) {
            is OnboardingStep.DetailsFetched -> {
                // With no wallet info, withJit is treated as false, so the details fragment path
                // is taken.
                val withJit = dreamXWalletInfo?.withJit ?: false
                // With JIT, the fetched details go straight to the result fragment with a null
                // payment result; otherwise the details fragment is shown first.
                if (withJit) {
                    showDetails(onboardingStep.details)
                } else {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, FragmentFactory.createDetailsFragment(base64Request, checksum, onboardingStep.details, withJit))
                        .commit()
                }
            }
            is OnboardingStep.ResultReceived -> {
                showDetails(onboardingStep.details, onboardingStep.paymentResult)
            }
            is OnboardingStep.PaymentCompleted -> {
                finishWithCompleteResult(onboardingStep.paymentResult)
            }
            is OnboardingStep.OnboardingCompleted -> {
                finishWithCompleteResult(onboardingStep.paymentResult)
            }
            is OnboardingStep.Loading -> {
                val fragment = FragmentFactory.createLoadingDialog(onboardingStep.title, onboardingStep.message)

                // A true isShown shows a new sheet under the class-name tag, and false looks up
                // that same tag to dismiss it; if no sheet is found, nothing happens.
                if(onboardingStep.isShown) {
                    fragment.show(supportFragmentManager, LoadingBottomSheet::class.java.name)
                } else {
                    (supportFragmentManager.findFragmentByTag(LoadingBottomSheet::class.java.name) as? LoadingBottomSheet)?.dismiss()
                }
            }
            OnboardingStep.Failed -> {
                finishWithErrorResult(ErrorResult.unknown())
            }
            OnboardingStep.Cancelled -> {
                finishWithErrorResult(ErrorResult.userCancelled())
            }
            OnboardingStep.Restart -> {
                // Replaces whatever is in the container with a fresh onboarding fragment built
                // from the same extras.
                showOnboardingFragment()
            }
        }
    }

    /**
     * details may be null; result defaults to null on the JIT path, where no payment has happened
     * yet.
     */
    private fun showDetails(details: WalletDetails?, result: PaymentResult? = null) {
        val info = dreamXWalletInfo ?: return
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, FragmentFactory.createResultFragment(base64Request, result, details, info))
            .commit()
    }

    /**
     * Any screen except CreateWalletSuccessFragment finishes with userCancelled; super is not
     * called, so back does nothing on that success screen.
     */
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (currentFragment !is CreateWalletSuccessFragment) {
            finishWithErrorResult(ErrorResult.userCancelled())
        }
    }

    companion object {
        /**
         * The extra keys must match the lazy reads above, or those fields fall back to empty or
         * null.
         */
        fun newIntent(context: Context, base64Request: String, checksum: String, dreamXWalletInfo: DreamXWalletInfo): Intent {
            val intent = Intent(context, WalletOnboardingActivity::class.java)
            with(intent) {
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                putExtra("dreamx_wallet_info", dreamXWalletInfo)
            }
            return intent
        }
    }
}
