/*
 * The request, checksum and wallet info are read and written through argumentOrDefault under the
 * keys shown. applyArguments has to fill them before the button is tapped, because the fetch reads
 * them at that moment. The host activity receives results only if it implements
 * OnboardingStepListener. A tap goes to a click listener that is given this fragment, and the
 * companion's handleClick is the route from outside the class into the private fetch.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ScreenArguments
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.AlraLin
import com.lib.dreampay.R
import common.argumentOrDefault
import o.WalletOnboardingClickListener
import shared.OnboardingStep
import shared.OnboardingStepListener

/**
 * The onboarding's first screen: its button fetches the wallet's details and hands them to the host
 * (OnboardingStep.DetailsFetched), or tells it the step failed.
 */
class WalletOnboardingFragment : Fragment(R.layout.fragment_wallet_onboarding) {

    private var listener: OnboardingStepListener? = null

    private var base64Request by argumentOrDefault("base64_request", "")

    private var checksum by argumentOrDefault("checksum", "")

    private var dreamXWalletInfo by argumentOrDefault<DreamXWalletInfo?>("dreamx_wallet_info", null)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves listener null, so every outcome of the fetch goes unreported.
        if (context is OnboardingStepListener) {
            listener = context
        }
    }

    fun applyArguments(arguments: ScreenArguments.WalletOnboardingArguments) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        dreamXWalletInfo = arguments.dreamXWalletInfo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout has no continue_button.
        view.findViewById<View>(R.id.continue_button)!!.setOnClickListener(WalletOnboardingClickListener(this))
    }

    private fun fetchWalletDetails() {
        // The request and checksum are sent as they stand when the tap happens, for the
        // Wallet.ALRALIN wallet.
        AlraLin.getWallet().fetchWalletDetails(base64Request, checksum, Wallet.ALRALIN, object : ResponseListener<WalletDetails> {
            override fun onEvent(response: Response<WalletDetails>) {
                // Only Complete and Error reach the host; any other kind of response is dropped,
                // so the host hears nothing until one of those two arrives.
                when (response) {
                    is Response.Complete -> listener?.onOnboardingStep(OnboardingStep.DetailsFetched(response.data))
                    is Response.Error -> listener?.onOnboardingStep(OnboardingStep.Failed)
                    else -> Unit
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun handleClick(fragment: WalletOnboardingFragment) {
            fragment.fetchWalletDetails()
        }
    }
}
