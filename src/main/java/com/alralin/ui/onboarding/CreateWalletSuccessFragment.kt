/*
 * Shows the screen that follows wallet creation: the wallet balance, an optional bonus line, the
 * first benefits section, and buttons that open a store listing or a direct download. Screen
 * inputs are held in argument-backed properties that applyArguments fills; onViewCreated first
 * binds views and click handlers through setupClickListeners, then reports a "landed" analytics
 * event. Every app-getting button routes through the companion's static handlers to
 * openPlayStoreOrDownload, which also reports an "interacted" event. When dreamXWalletInfo.withJit
 * is true, the balance source, the balance title and the extra balance group all change, and the
 * Done action completes onboarding rather than reporting a payment.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Android
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ViewBindingFragment
import com.alralin.ui.commons.CustomTypefaceSpan

import app.ScreenArguments
import common.argumentOrDefault
import common.formatCurrency
import common.scaleByDensity
import o.DownloadClickListener
import shared.OnboardingStep
import shared.OnboardingStepListener as OnboardingNavigator
import shared.R
import shared.SubSectionAdapter
import o.WalletAnalytics
import o.WalletSuccessBinding

class CreateWalletSuccessFragment : ViewBindingFragment<WalletSuccessBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> WalletSuccessBinding =
        WalletSuccessBinding::inflate

    /**
     * Each of these four properties is delegated to argumentOrDefault under its own key, with the
     * default given here standing in when the key was never set.
     */
    private var base64Request: String by argumentOrDefault("base64_request", defaultValue = "")
    private var paymentResult: PaymentResult? by argumentOrDefault("payment_result", null)
    private var walletDetails: WalletDetails? by argumentOrDefault("wallet_details", null)
    private var dreamXWalletInfo: DreamXWalletInfo? by argumentOrDefault("dreamx_wallet_info", null)
    /**
     * Built from base64Request on first read and kept after that, so applyArguments must run
     * before the first read; later changes to base64Request do not reach it.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    /**
     * Stays null unless the host context implements the navigator; while it is null,
     * onDoneButtonClick does nothing, not even analytics.
     */
    private var listener: OnboardingNavigator? = null
    /**
     * Used only by startDownload, when the backend gives no non-blank Android download link.
     */
    private var downloadUrl: String = "https://downloads.wallet-app.example/android/wallet-prod-release.apk"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingNavigator) listener = context
    }

    /**
     * Copies every field of the arguments object into the argument-backed properties, overwriting
     * any earlier values.
     */
    fun applyArguments(args: ScreenArguments.CreateWalletSuccessFragmentArguments) {
        base64Request = args.base64Request
        paymentResult = args.paymentResult
        walletDetails = args.walletDetails
        dreamXWalletInfo = args.dreamXWalletInfo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()

        // These three values are derived the same way in trackWalletAction, so the landed and
        // interacted events report matching balances.
        val backendWalletBalance = walletDetails?.walletMetaMapDetails?.availableAmount
        val availableBalance = if (dreamXWalletInfo?.withJit == true) 0.0 else walletDetails?.balance
        val bonusBalance = walletDetails?.walletMetaMapDetails?.bonus
        // With JIT availableBalance is always 0.0, so the reason checks the backend balance instead.
        val reason = if (dreamXWalletInfo?.withJit == true && backendWalletBalance == null) "fetch_balance" else null
        WalletAnalytics.INSTANCE.trackCreateWalletOnboardingStatusLanded(
            authModel,
            dreamXWalletInfo?.withJit ?: false,
            paymentResult?.orderId,
            true,
            reason,
            backendWalletBalance,
            availableBalance,
            dreamXWalletInfo?.d11Winnings,
            bonusBalance
        )
    }

    private fun setupClickListeners() {
        // If either argument is missing, nothing is bound and no button gets a listener, so the
        // screen shows its layout defaults.
        if (dreamXWalletInfo != null && walletDetails != null) {
            val details = walletDetails!!
            // With JIT the backend availableAmount is shown, or 0.0 when it is absent; otherwise
            // walletDetails.balance is shown, and bindBalance below turns a null into 0.0.
            val balance: Double? =
                if (dreamXWalletInfo?.withJit == true) walletDetails?.walletMetaMapDetails?.availableAmount ?: 0.0
                else
                    walletDetails?.balance

            bindBalance(balance ?: 0.0)
            bindSections()
            binding.getAppButton.setOnClickListener { onStoreButtonClick(this) }
            binding.downloadApp.downloadButton.setOnClickListener { onDownloadButtonClick(this) }
            binding.downloadApp.installButton.setOnClickListener { onInstallButtonClick(this) }
            binding.downloadApp.retryButton.setOnClickListener { onRetryButtonClick(this) }
            // Unlike the other buttons, the close icon is handed to DownloadClickListener together
            // with the wallet details.
            binding.crossIcon.setOnClickListener(DownloadClickListener(this, details))
        }
    }

    /**
     * action is the label the caller passes, such as "Play Store", "Download" or "Done".
     */
    private fun trackWalletAction(action: String) {
        val backendWalletBalance = walletDetails?.walletMetaMapDetails?.availableAmount
        val availableBalance = if (dreamXWalletInfo?.withJit == true) 0.0 else walletDetails?.balance
        val bonusBalance = walletDetails?.walletMetaMapDetails?.bonus
        WalletAnalytics.INSTANCE.trackCreateWalletOnboardingStatusInteracted(
            authModel,
            dreamXWalletInfo?.withJit ?: false,
            action,
            paymentResult?.orderId,
            true,
            backendWalletBalance,
            availableBalance,
            dreamXWalletInfo?.d11Winnings,
            bonusBalance
        )
    }

    private fun openPlayStoreOrDownload() {
        val android = walletDetails?.walletMetaMapDetails?.download?.android
        // Reported as "Play Store" whenever a store link exists, even if the fallback download was used.
        val hasStoreLink = !android?.store.isNullOrBlank()
        // Tries the Play Store first, then falls back to a browser download.
        if (hasStoreLink) {
            try {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(android?.store)
                    // Restricting the intent to the Play Store package makes startActivity throw
                    // when that app cannot handle it, and the catch below then falls back to the
                    // direct download.
                    setPackage("com.android.vending")
                }
                    .also { startActivity(it) }
            } catch (e: Exception) {
                startDownload(android)
            }
        } else {
            startDownload(android)
        }
        // Runs after either branch, so one event is sent per click whether the store opened or the
        // download started.
        trackWalletAction(if (hasStoreLink) "Play Store" else "Download")
    }

    private fun bindSections() {
        // With no sections the heading and list are left as they are; only the first section is
        // ever shown.
        val sections = walletDetails?.walletMetaMapDetails?.sections ?: return
        val firstSection = sections.firstOrNull()
        // An empty section list sets the heading to null, which clears it.
        binding.benefitsHeading.text = firstSection?.heading
        if (firstSection != null) {
            val subSections = firstSection.subSections
            if (subSections != null) {
                binding.benefitsList.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                binding.benefitsList.adapter = SubSectionAdapter(subSections)
            }
        }
    }

    private fun buildBalanceText(amount: Double): SpannableStringBuilder {

        // The spans below assume the formatted text ends with a separator and two decimals, for
        // example "1,234.50", where the last three characters ".50" are set regular at 16 and
        // "1,234" bold at 28.
        val text = amount.formatCurrency(false, 2)
        // Text shorter than three characters makes setSpan throw on a negative index, and the
        // catch then returns the plain unstyled text.
        try {
            val spanBuilder = SpannableStringBuilder(text)
            // If a font cannot be loaded, getFont returns null and that typeface span is skipped,
            // while the size spans are still applied.
            ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)?.let { font ->
                spanBuilder.setSpan(
                    CustomTypefaceSpan(
                        family = "",
                        newType = font
                    ),
                    text.length - 3, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)?.let { font ->
                spanBuilder.setSpan(
                    CustomTypefaceSpan(
                        family = "",
                        newType = font
                    ),
                    0, text.length - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            // Sizes are scaled by screen density before the cast to Int, so they are absolute
            // pixel values.
            spanBuilder.setSpan(
                AbsoluteSizeSpan(scaleByDensity(16f, requireContext()).toInt()),
                text.length - 3, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spanBuilder.setSpan(
                AbsoluteSizeSpan(scaleByDensity(28f, requireContext()).toInt()),
                0, text.length - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return spanBuilder
        } catch (_: Exception) {
            return SpannableStringBuilder(text)
        }
    }

    private fun bindBalance(balance: Double) {
        binding.totalBalance.text = buildBalanceText(balance)

        // Without metadata only the total balance is set, and the bonus and JIT views keep their
        // layout state.
        walletDetails?.walletMetaMapDetails?.let { details ->
            details.bonus?.let { bonus ->
                binding.bonusText.visibility = View.VISIBLE
                // The download description is only switched to the JIT wording when a bonus
                // exists.
                binding.bonusText.text = getString(R.string.dreamx_bonus, bonus.formatCurrency(true, 2))
                binding.downloadDescription.text =
                    getString(R.string.dpay_download_app_description_jit)
            } ?: run {
                // INVISIBLE keeps the bonus line's space, so the layout below does not move.
                binding.bonusText.visibility = View.INVISIBLE
            }

            if (dreamXWalletInfo?.withJit == true) {
                binding.balanceInfoTitle.text = getString(R.string.wallet_balance_title_jit)
                binding.jitBalanceGroup.visibility = View.VISIBLE
                // The wallet balance always shows a formatted zero here, matching the 0.0 reported
                // as availableBalance for JIT.
                binding.walletBalance.text = 0.0.formatCurrency(true, 2)
                // Winnings text is left unchanged when winningAmount is null.
                details.winningAmount?.let { winningAmount ->
                    binding.winnings.text = winningAmount.formatCurrency(true, 2)
                }
            }
        }
    }

    private fun startDownload(android: Android?) {
        startActivity(
            Intent(Intent.ACTION_VIEW).setData(
                Uri.parse(
                    if (!android?.download.isNullOrBlank()) android?.download else downloadUrl
                )
            )
        )
    }

    companion object {
        @JvmStatic
        fun onDoneButtonClick(
            fragment: CreateWalletSuccessFragment,
            wallet: WalletDetails
        ) {
            // The event is tracked before navigating, and both happen only when a listener is
            // attached.
            fragment.listener?.let { listener ->
                fragment.trackWalletAction("Done")
                // withJit true always completes onboarding; otherwise a present paymentResult
                // leads to PaymentCompleted, and a missing one also completes onboarding.
                val nextScreen =
                    if (fragment.dreamXWalletInfo?.withJit == true) OnboardingStep.OnboardingCompleted(wallet) else
                        fragment.paymentResult?.let { paymentResult ->
                            OnboardingStep.PaymentCompleted(paymentResult)
                        } ?: OnboardingStep.OnboardingCompleted(wallet)

                listener.onOnboardingStep(
                    nextScreen
                )
            }
        }

        /** The store, download, retry and install buttons' click as a listener object (o.FragmentClickListener). */
        @JvmStatic
        fun handleClick(fragment: CreateWalletSuccessFragment) {
            // Performs the same action as the four private button handlers below.
            fragment.openPlayStoreOrDownload()
        }

        /**
         * The store, download, retry and install handlers all do the same thing; none of them
         * depends on download state.
         */
        private fun onStoreButtonClick(
            fragment: CreateWalletSuccessFragment
        ) {
            fragment.openPlayStoreOrDownload()
        }

        private fun onDownloadButtonClick(
            fragment: CreateWalletSuccessFragment
        ) {
            fragment.openPlayStoreOrDownload()
        }

        private fun onRetryButtonClick(
            fragment: CreateWalletSuccessFragment
        ) {
            fragment.openPlayStoreOrDownload()
        }

        private fun onInstallButtonClick(
            fragment: CreateWalletSuccessFragment
        ) {
            fragment.openPlayStoreOrDownload()
        }
    }
}
